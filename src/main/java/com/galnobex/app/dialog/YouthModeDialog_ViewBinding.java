/*
 * Hooks YouthModeDialog's confirm and details views to its onClick through debouncing listeners
 * and detaches them on unbind. No view fields are bound, only click handlers.
 */
package com.galnobex.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class YouthModeDialog_ViewBinding implements Unbinder {
  private YouthModeDialog target;

  private View sureView;
  private View settingView;

  @UiThread
  public YouthModeDialog_ViewBinding(YouthModeDialog target) {
    // Uses the dialog window's decor view as the search root, which requires the layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModeDialog_ViewBinding(final YouthModeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the target method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_detail, "method 'onClick'");
    settingView = view;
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
    YouthModeDialog target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners stops the views from reaching the dialog through these anonymous
    // classes.
    sureView.setOnClickListener(null);
    sureView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
