/*
 * Connects LoginSetUserInfoActivity to its inflated views. The constructor looks up each required
 * view by id, stores typed references in the activity's fields, and attaches debouncing click
 * listeners that all forward to the one target.onClick. References to the clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. The
 * one-argument constructor uses the window's decor view as the lookup root, so the activity's
 * content must already be set when it runs. unbind is meant to run once: it nulls the activity
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.galnobex.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class LoginSetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how unbind detects a repeated call.
   */
  private LoginSetUserInfoActivity target;

  private View viewTvBirthday;

  private View viewTvSub;

  private View viewTvSexG;

  private View viewTvSexB;

  /**
   * iv_back and iv_placeholder have no activity field, so these two fields are the only references
   * this binding keeps to those views.
   */
  private View viewIvBack;

  private View viewIvPlaceholder;

  @UiThread
  public LoginSetUserInfoActivity_ViewBinding(LoginSetUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetUserInfoActivity_ViewBinding(final LoginSetUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    viewTvBirthday = view;
    // Every listener funnels into the same target.onClick, so the activity has to tell views apart
    // by id; the debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and cast in a single call.
    target.edt_invite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edt_invite'", EditText.class);
    target.edt_nickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edt_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_g, "field 'tv_sex_g' and method 'onClick'");
    target.tv_sex_g = Utils.castView(view, R.id.tv_sex_g, "field 'tv_sex_g'", TextView.class);
    viewTvSexG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_b, "field 'tv_sex_b' and method 'onClick'");
    target.tv_sex_b = Utils.castView(view, R.id.tv_sex_b, "field 'tv_sex_b'", TextView.class);
    viewTvSexB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // v_g and v_b are stored as plain View with no cast, so any view type under those ids is
    // accepted.
    target.v_g = Utils.findRequiredView(source, R.id.v_g, "field 'v_g'");
    target.v_b = Utils.findRequiredView(source, R.id.v_b, "field 'v_b'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // These two views are bound only for their clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_placeholder, "method 'onClick'");
    viewIvPlaceholder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetUserInfoActivity target = this.target;
    // Copying target into a local first lets the check, the clear and the field resets all use one
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_birthday = null;
    target.tv_sub = null;
    target.edt_invite = null;
    target.edt_nickname = null;
    target.tv_sex_g = null;
    target.tv_sex_b = null;
    target.v_g = null;
    target.v_b = null;
    target.iv_head = null;

    // Each anonymous listener captures target, so removing the listeners also drops the views'
    // hold on the activity.
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvSexG.setOnClickListener(null);
    viewTvSexG = null;
    viewTvSexB.setOnClickListener(null);
    viewTvSexB = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPlaceholder.setOnClickListener(null);
    viewIvPlaceholder = null;
  }
}
