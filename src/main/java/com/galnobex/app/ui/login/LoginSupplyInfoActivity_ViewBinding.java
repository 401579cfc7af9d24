/*
 * Binds LoginSupplyInfoActivity's pager, title text and back icon from a root view, routing
 * back-icon clicks through a debouncing listener to target.onClick. The one-argument form uses the
 * window decor view as that root. unbind clears the two activity fields and the back-icon
 * listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.galnobex.app.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;
import com.galnobex.app.view.NoScrollViewPager;

public class LoginSupplyInfoActivity_ViewBinding implements Unbinder {
  private LoginSupplyInfoActivity target;

  /**
   * Only reference to the back icon kept here, needed so unbind can remove its listener.
   */
  private View viewIvBack;

  @UiThread
  public LoginSupplyInfoActivity_ViewBinding(LoginSupplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSupplyInfoActivity_ViewBinding(final LoginSupplyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    LoginSupplyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
