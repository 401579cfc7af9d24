/*
 * Connects WelfareErrorDialog's three view fields to views found in the dialog's window and clears
 * them again on unbind. It runs when ButterKnife.bind is called on the dialog.
 */
package com.galnobex.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class WelfareErrorDialog_ViewBinding implements Unbinder {
    private WelfareErrorDialog target;

    @UiThread
    public WelfareErrorDialog_ViewBinding(WelfareErrorDialog target) {
        // The decor view is the search root, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareErrorDialog_ViewBinding(WelfareErrorDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTopay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvTopay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareErrorDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNote = null;
        target.ivClose = null;
        target.tvTopay = null;
    }
}
