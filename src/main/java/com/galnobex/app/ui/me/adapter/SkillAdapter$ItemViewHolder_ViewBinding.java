/*
 * Looks up the four skill row views of a SkillAdapter.ItemViewHolder by id, stores them in its
 * fields and clears them again on unbind. ButterKnife.bind in the holder's constructor reaches
 * this class, so the item_skill layout must contain every id used here.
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

public class SkillAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SkillAdapter.ItemViewHolder target;

  @UiThread
  public SkillAdapter$ItemViewHolder_ViewBinding(SkillAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.iv_skill = Utils.findRequiredViewAsType(source, R.id.iv_skill, "field 'iv_skill'", ImageView.class);
    target.tv_skill_title = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tv_skill_title'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_skill = null;
    target.tv_skill_title = null;
    target.tv_hint = null;
    target.iv_select = null;
  }
}
