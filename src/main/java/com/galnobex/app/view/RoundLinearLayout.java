/*
 * Clips a linear layout and all of its children to a rounded rectangle sized to its current
 * bounds.
 */
package com.galnobex.app.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout clipped to a rectangle with rounded corners (root of the dialog layouts).
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 12 dp, converted to pixels once at construction; at density 3 it is 36 px.
        final float radius = 12 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping to the outline is what cuts off children drawn into the corners.
        setClipToOutline(true);
    }
}
