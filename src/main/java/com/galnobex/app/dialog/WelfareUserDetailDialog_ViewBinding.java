/*
 * Binds tvText and sends clicks on iv_sure and iv_del to WelfareUserDetailDialog.onClick. It keeps
 * both clicked views so that unbind can detach their listeners.
 */
package com.galnobex.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class WelfareUserDetailDialog_ViewBinding implements Unbinder {
  private WelfareUserDetailDialog target;

  private View sureView;
  private View delView;

  @UiThread
  public WelfareUserDetailDialog_ViewBinding(WelfareUserDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareUserDetailDialog_ViewBinding(final WelfareUserDetailDialog target, View source) {
    this.target = target;

    View view;
      target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onClick'");
    sureView = view;
    // ButterKnife's DebouncingOnClickListener uses one gate shared by all its instances: after a
    // click, later clicks are dropped until the main thread reopens the gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareUserDetailDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.tvText = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // dialog.
    sureView.setOnClickListener(null);
    sureView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
