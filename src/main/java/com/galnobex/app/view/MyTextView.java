package com.galnobex.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn on a rounded background that runs from one colour to another.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left-to-right gradient from startColor to endColor; equal colours give a solid pill.
     */
    public void setBackgroungColor(int startColor, int endColor) {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        background.setCornerRadius(30 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
