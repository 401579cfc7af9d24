/*
 * Loads image URLs into ImageViews with Glide in three styles: plain, with the avatar drawable as
 * placeholder and error image, and cropped to a circle. Overloads without a Context use the
 * ImageView's context, and Glide.with binds the request to that context.
 */
package com.galnobex.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnobex.app.R;

/**
 * 图片加载（Glide）
 */
public class ImageLoadeUtils {

    public static void loadImage(String url, ImageView iv) {
        loadImage(iv.getContext(), url, iv);
    }

    public static void loadImage(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public static void loadImageDefault(String url, ImageView iv) {
        loadImageDefault(iv.getContext(), url, iv);
    }

    public static void loadImageDefault(Context context, String url, ImageView iv) {
        // The same avatar shows while loading and after a failed load, so a bad URL still ends on
        // the default avatar.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_man_avator_normal)
                .error(R.mipmap.icon_man_avator_normal).into(iv);
    }

    public static void loadOvalImage(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }
}
