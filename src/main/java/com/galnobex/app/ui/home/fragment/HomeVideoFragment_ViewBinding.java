/*
 * Binds HomeVideoFragment's three views from its inflated layout and clears them again on unbind.
 */
package com.galnobex.app.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnobex.app.R;

public class HomeVideoFragment_ViewBinding implements Unbinder {
  private HomeVideoFragment target;

  @UiThread
  public HomeVideoFragment_ViewBinding(HomeVideoFragment target, View source) {
    this.target = target;

    // findRequiredView lookups throw when the id is absent from the layout or has the wrong type,
    // so layout changes surface at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_null = Utils.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws instead of silently
    // repeating.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_null = null;
  }
}
