package com.galnobex.app.utils;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

public class CommonUtil {

    /** "0" plays the gift animation over the whole view, other values keep its proportions centred */
    public static void setGiftAnimationShowWay(String showWay, SVGAImageView view) {
        view.setScaleType("0".equals(showWay) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
