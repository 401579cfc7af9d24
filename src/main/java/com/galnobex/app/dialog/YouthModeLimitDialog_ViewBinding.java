/*
 * Connects the limit dialog's confirm view to its no-argument onClick through a debouncing
 * listener, and removes that listener on unbind.
 */
package com.galnobex.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class YouthModeLimitDialog_ViewBinding implements Unbinder {
  private YouthModeLimitDialog target;

  private View sureView;

  @UiThread
  public YouthModeLimitDialog_ViewBinding(YouthModeLimitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModeLimitDialog_ViewBinding(final YouthModeLimitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_sure is absent from the dialog's layout.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeLimitDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener drops the view's reference to the dialog.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
