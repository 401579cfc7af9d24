/*
 * Adapts ImagePicker's ImageLoader interface to ImageLoadeUtils, loading each picked path into the
 * view with the view's own context.
 */
package com.galnobex.app.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * ImagePicker 的图片加载（Glide）
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadImage(imagePath, imageView);
    }
}
