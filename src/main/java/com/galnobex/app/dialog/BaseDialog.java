/*
 * Base for dialogs that supply a layout id and view setup while this class builds the window.
 * Construction fixes the width and the alignment: the width is either a ratio of the screen width
 * from getWidthRatio or the passed fixedWidth. onCreate then sets the layout, binds ButterKnife
 * fields, applies width, height and gravity, and calls initViews, in that order, so subclasses can
 * use bound views. show() does nothing when the context is null or is an Activity that is
 * finishing or destroyed.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.utils.ScreenUtils;

/**
 * Dialog基础类
 */
public abstract class BaseDialog extends Dialog{

    /**
     * Set to true only after onCreate has run initViews; it stays false for a dialog that was
     * never shown.
     */
    protected boolean initialized;
    /**
     * Width in pixels; 0 selects the 270 dp default.
     */
    private  int fixedWidth;
    /**
     * Nonzero anchors the window to the bottom; zero centers it.
     */
    private  int alignBottom;
    protected Context context;

    /**
     * Delegates with alignment 0 and width 0, which gives a centered dialog 270 dp wide unless
     * getWidthRatio is overridden.
     */
    public BaseDialog(@NonNull Context context) {
        this(context, 0, 0);
    }



    /**
     * 获取布局栏目的ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化方法
     */
    protected abstract void initViews();

    /**
     * 窗口宽度比例设置，大于0时优先于固定宽度
     */
    @FloatRange(from = 0, to = 1.0f)
    protected float getWidthRatio() {
        return 0.0f;
    }

    /**
     * 窗口高度设置，大于0时生效
     */
    protected int getDialogHeight() {
        return 0;
    }


    private void applyWindowAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if(fixedWidth != 0) {
            attributes.width = fixedWidth;
        }
        else {
            // The default 270 dp is converted using the application instance, not this dialog's
            // context.
            attributes.width = ScreenUtils.dip2px(MyApplication.getInstance(), 270);
        }

        // A height of 0 or less leaves the window's existing height untouched.
        if (getDialogHeight() > 0) {
            attributes.height = getDialogHeight();
        }
        if(alignBottom == 0) {
            attributes.gravity = Gravity.CENTER;
        }
        else {
            attributes.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(attributes);
        // Touching outside closes every dialog built on this class, unless a subclass changes it
        // after onCreate.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the window's decor view.
        ButterKnife.bind(this);
        applyWindowAttributes();
        initViews();
        initialized = true;
    }

    @Override
    public void show() {
        if(context == null) {
            return;
        }
        // For an Activity context that is finishing or destroyed, show is skipped and nothing is
        // displayed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null ||
                    activity.isFinishing() ||
                    activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }

    public BaseDialog(@NonNull Context context, int alignBottom, int fixedWidth) {
        this(context, alignBottom, fixedWidth, R.style.CustomDialogStyle2);
    }

    public BaseDialog(@NonNull Context context, int alignBottom, int fixedWidth, int resid) {
        super(context, resid);
        this.context = context;

        // getWidthRatio runs inside this constructor, before the subclass's own fields are
        // assigned, so an override must not rely on them. Example: a ratio of 0.8 on a 1080-pixel
        // screen gives 864 and ignores the passed fixedWidth.
        if(getWidthRatio() <= 0) {
            this.fixedWidth = fixedWidth;
        }
        else {
            this.fixedWidth = (int)(getWidthRatio() * ScreenUtils.getScreenWidth(context));
        }
        this.alignBottom = alignBottom;
    }
}
