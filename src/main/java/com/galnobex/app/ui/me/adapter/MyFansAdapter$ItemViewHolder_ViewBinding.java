/*
 * Looks up the four row views of a MyFansAdapter.ItemViewHolder by id, stores them in its fields
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class, so a row layout lacking any of these ids fails as soon as the holder is created.
 */
package com.galnobex.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class MyFansAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyFansAdapter.ItemViewHolder target;

  @UiThread
  public MyFansAdapter$ItemViewHolder_ViewBinding(MyFansAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given type, and
    // the quoted text names the field in that error.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_attention = null;
  }
}
