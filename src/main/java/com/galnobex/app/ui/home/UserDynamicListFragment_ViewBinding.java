/*
 * Assigns UserDynamicListFragment's refreshLayout and rv_list from its layout root, and clears
 * both fields on unbind.
 */
package com.galnobex.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnobex.app.R;

/**
 * Fills UserDynamicListFragment's @BindView fields from its layout (the build runs no ButterKnife
 * annotation processor, so the binder ButterKnife.bind looks up is written here).
 */
public class UserDynamicListFragment_ViewBinding implements Unbinder {
  private UserDynamicListFragment target;

  @UiThread
  public UserDynamicListFragment_ViewBinding(UserDynamicListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicListFragment target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
