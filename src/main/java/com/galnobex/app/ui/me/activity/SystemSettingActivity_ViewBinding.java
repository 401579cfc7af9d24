/*
 * Binds SystemSettingActivity's eight status labels and connects nine clickable views to its
 * single onClick method, following the ButterKnife binder pattern. The labels are assigned
 * straight into the activity's fields. Each clickable view is also kept in a field here so unbind
 * can detach its listener. unbind may run only once: it nulls the target first, clears the label
 * fields, then removes every listener and drops the view references.
 */
package com.galnobex.app.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * One field per view that has a click handler, so unbind can still reach each view to remove its
   * listener.
   */
  private View ivBackView;
  private View clLocationView;
  private View clCameraView;
  private View clVoiceView;
  private View clSaveView;
  private View clNotifyView;
  private View clWindowView;
  private View clBackgroundView;
  private View clLockView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. Each result is stored in its own field before the next
    // lookup overwrites it.
    View view;
    // Throws, naming the field in the message, if a label ID is absent or the view is not a
    // TextView.
    target.tvStatusLocation = Utils.findRequiredViewAsType(source, R.id.tv_status_location, "field 'tvStatusLocation'", TextView.class);
    target.tvStatusCamera = Utils.findRequiredViewAsType(source, R.id.tv_status_camera, "field 'tvStatusCamera'", TextView.class);
    target.tvStatusVoice = Utils.findRequiredViewAsType(source, R.id.tv_status_voice, "field 'tvStatusVoice'", TextView.class);
    target.tvStatusSave = Utils.findRequiredViewAsType(source, R.id.tv_status_save, "field 'tvStatusSave'", TextView.class);
    target.tvStatusNotify = Utils.findRequiredViewAsType(source, R.id.tv_status_notify, "field 'tvStatusNotify'", TextView.class);
    target.tvStatusWindow = Utils.findRequiredViewAsType(source, R.id.tv_status_window, "field 'tvStatusWindow'", TextView.class);
    target.tvStatusBack = Utils.findRequiredViewAsType(source, R.id.tv_status_background, "field 'tvStatusBack'", TextView.class);
    target.tvStatusLock = Utils.findRequiredViewAsType(source, R.id.tv_status_lock, "field 'tvStatusLock'", TextView.class);
    // findRequiredView only checks that the view exists, since onClick takes a plain View. The
    // description string names the method in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run. It then forwards the clicked view to onClick, which dispatches on the view's
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_location, "method 'onClick'");
    clLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_camera, "method 'onClick'");
    clCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_voice, "method 'onClick'");
    clVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_save, "method 'onClick'");
    clSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_notify, "method 'onClick'");
    clNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_window, "method 'onClick'");
    clWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_background, "method 'onClick'");
    clBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every clickable row repeats this pattern. Adding a row needs a new field, lookup and
    // listener, a matching cleanup in unbind, and the ID in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.cl_lock, "method 'onClick'");
    clLockView = view;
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
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so a second unbind throws at the check above instead of
    // clearing twice.
    this.target = null;

    target.tvStatusLocation = null;
    target.tvStatusCamera = null;
    target.tvStatusVoice = null;
    target.tvStatusSave = null;
    target.tvStatusNotify = null;
    target.tvStatusWindow = null;
    target.tvStatusBack = null;
    target.tvStatusLock = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clLocationView.setOnClickListener(null);
    clLocationView = null;
    clCameraView.setOnClickListener(null);
    clCameraView = null;
    clVoiceView.setOnClickListener(null);
    clVoiceView = null;
    clSaveView.setOnClickListener(null);
    clSaveView = null;
    clNotifyView.setOnClickListener(null);
    clNotifyView = null;
    clWindowView.setOnClickListener(null);
    clWindowView = null;
    clBackgroundView.setOnClickListener(null);
    clBackgroundView = null;
    clLockView.setOnClickListener(null);
    clLockView = null;
  }
}
