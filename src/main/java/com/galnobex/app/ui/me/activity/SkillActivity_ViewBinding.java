/*
 * Binds SkillActivity's six view fields to the views with matching IDs and clears them again,
 * following the ButterKnife binder pattern. The constructor looks each view up under a root view
 * and assigns it straight into the activity's package-visible fields. unbind nulls those fields so
 * the activity no longer holds its views.
 */
package com.galnobex.app.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnobex.app.R;
import com.galnobex.app.view.KeyboardLayout;

public class SkillActivity_ViewBinding implements Unbinder {
  private SkillActivity target;

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the ID is absent or the view has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.edt_weixin = Utils.findRequiredViewAsType(source, R.id.edt_weixin, "field 'edt_weixin'", EditText.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.iv_back = null;
    target.rv_list = null;
    target.keyboard_layout = null;
    target.nsv = null;
    target.edt_weixin = null;
    target.tv_sub = null;
  }
}
