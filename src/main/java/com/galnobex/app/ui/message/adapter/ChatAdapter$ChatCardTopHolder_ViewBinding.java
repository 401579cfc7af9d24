/*
 * Binds the seven view fields of ChatAdapter.ChatCardTopHolder to views in the card row's inflated
 * layout, and later clears them. The constructor looks up each view by its id inside source and
 * casts it to the field's type. unbind gives up the holder reference and then nulls each field it
 * set.
 */
package com.galnobex.app.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnobex.app.R;
import com.galnobex.app.widget.RoundImageView;

public class ChatAdapter$ChatCardTopHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatCardTopHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view has another type. The quoted
   * field name in the description string appears in that error.
   */
  @UiThread
  public ChatAdapter$ChatCardTopHolder_ViewBinding(ChatAdapter.ChatCardTopHolder target,
      View source) {
    this.target = target;

    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", RoundImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'tvHeartValue'", TextView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatCardTopHolder target = this.target;
    // The holder reference is nulled by the first call, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.rvPhoto = null;
    target.ivHead = null;
    target.ivHead2 = null;
    target.tvInfo = null;
    target.tvSign = null;
    target.tvHeartValue = null;
    target.photoImg = null;
  }
}
