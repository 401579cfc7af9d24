/*
 * Builds a dialog straight from a theme and a layout id, attaching the layout in the constructor
 * and letting outside touches close it.
 */
package com.galnobex.app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 从布局创建dialog，点击外部可以消失
 */
public class LayoutDialog extends Dialog {
    private int layoutId;

    public LayoutDialog(@NonNull Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        setContentView(layoutId);
        this.layoutId = layoutId;
        setCanceledOnTouchOutside(true);
    }

}
