// Stand-in for FlexibleLayout (com.gavin.view.flexible, not served): the view type only, a plain
// FrameLayout without the pull-to-zoom header.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlexibleLayout extends FrameLayout {
    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
