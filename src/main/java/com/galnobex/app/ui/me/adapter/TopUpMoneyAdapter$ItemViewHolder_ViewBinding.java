/*
 * Looks up the six views of a TopUpMoneyAdapter.ItemViewHolder by id, stores them in its fields
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class, so every id must exist in item_top_up_money with a matching view type, or creating the
 * holder fails.
 */
package com.galnobex.app.ui.me.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class TopUpMoneyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TopUpMoneyAdapter.ItemViewHolder target;

  @UiThread
  public TopUpMoneyAdapter$ItemViewHolder_ViewBinding(TopUpMoneyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", TextView.class);
    target.tv_one_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_one_jinbi, "field 'tv_one_jinbi'", TextView.class);
    target.gold_name = Utils.findRequiredViewAsType(source, R.id.gold_name, "field 'gold_name'", TextView.class);
    // ll_money must be a FrameLayout in the layout; a view of another type makes this lookup
    // throw.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", FrameLayout.class);
    target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", TextView.class);
    // tv_tag is required like the others, so the layout must contain it.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpMoneyAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one_money = null;
    target.tv_one_jinbi = null;
    target.gold_name = null;
    target.ll_money = null;
    target.tv_extra = null;
    target.tv_tag = null;
  }
}
