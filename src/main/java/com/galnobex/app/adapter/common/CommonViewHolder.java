/*
 * Row holder for CommonAdapter lists that adds image loading by view id to BaseViewHolder's
 * helpers.
 */
package com.galnobex.app.adapter.common;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnobex.app.utils.ImageLoadeUtils;

/**
 * 通用行视图：BaseViewHolder 加图片加载
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(View view) {
        super(view);
    }

    /**
     * The viewId must name an ImageView in the row, or the cast fails; loads url with the default
     * loader settings and returns this so calls can be chained.
     */
    public CommonViewHolder loadImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageLoadeUtils.loadImageDefault(url, imageView);
        return this;
    }
}
