/*
 * Finds two of LoginUserActivity's views and gives five clickable views a debounced listener that
 * forwards each click to target.onClick. unbind clears the fields and removes those listeners.
 * clickViews keeps the views so that unbind can reach exactly the ones given listeners here.
 */
package com.galnobex.app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

/**
 * ButterKnife binding of LoginUserActivity's @BindView fields and @OnClick method, written the way the
 * annotation processor writes it (the build runs no ButterKnife processor).
 */
public class LoginUserActivity_ViewBinding implements Unbinder {
  private LoginUserActivity target;

  private final View[] clickViews;

  @UiThread
  public LoginUserActivity_ViewBinding(LoginUserActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserActivity_ViewBinding(final LoginUserActivity target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // iv_check is both a bound field and a click source, so it appears in this list as well.
    int[] ids = {R.id.tv_wechat, R.id.tv_login_phone, R.id.tv_qq, R.id.fl_login_auto_phone, R.id.iv_check};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws if an id is missing from the layout; the message names the onClick
      // method.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvNote = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
