// Stand-in for the MeiHu beauty SDK's beauty control panel view: a plain FrameLayout.
package com.meihu.beauty.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MeiHuBeautyControl extends FrameLayout {
    public MeiHuBeautyControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
