/*
 * Binds each view field of the feed row holder to the view with the matching layout id under a
 * source view, and clears those fields again on unbind. The constructor has to run first, with a
 * source that contains every listed id. After that, unbind may be called once, and it leaves all
 * of the holder's bound fields null.
 */
package com.galnobex.app.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galnobex.app.R;
import com.galnobex.app.view.LineWaveVoiceView;
import com.galnobex.app.view.SmallGSYVideoPlayer;

/**
 * Holds the target only so that unbind can reach it and can tell whether it has already run.
 */
public class DynamicItemAdapter$DynamicItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards; a second unbind uses
   * this to detect the repeat call.
   */
  private DynamicItemAdapter.DynamicItemViewHolder target;

  /**
   * Each findRequiredViewAsType lookup fails with an exception if the id is missing under source
   * or the view has the wrong type. The quoted string names the field in that error, so a layout
   * change that drops an id fails here when the row is created rather than later in bind.
   */
  @UiThread
  public DynamicItemAdapter$DynamicItemViewHolder_ViewBinding(DynamicItemAdapter.DynamicItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextView.class);
    // This field's id is ll_voice, not an id with the field's name. The untyped findRequiredView
    // returns a plain View, which matches the field's declared View type.
    target.iv_voice_bg = Utils.findRequiredView(source, R.id.ll_voice, "field 'iv_voice_bg'");
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.startVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice_bt, "field 'startVoice'", ImageView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
    target.iv_six = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv_six'", ImageView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoPlayer'", SmallGSYVideoPlayer.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    // ll_online and more are declared as plain View fields, so they use the untyped lookup with no
    // cast.
    target.ll_online = Utils.findRequiredView(source, R.id.ll_online, "field 'll_online'");
    target.ivChatAccose = Utils.findRequiredViewAsType(source, R.id.view_chat_accost, "field 'ivChatAccose'", ImageView.class);
    target.rlChatAccost = Utils.findRequiredViewAsType(source, R.id.rl_chat_accost_root, "field 'rlChatAccost'", RelativeLayout.class);
    target.tvChatAccose = Utils.findRequiredViewAsType(source, R.id.tv_chat_accost, "field 'tvChatAccose'", TextView.class);
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
  }

  /**
   * CallSuper means any subclass that overrides unbind has to call this one, so that the guard and
   * the clearing still run.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicItemAdapter.DynamicItemViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views alive. Any
    // later use of these fields in the holder will see null.
    target.tv_attention = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_voice_bg = null;
    target.lvv = null;
    target.tv_voice_time = null;
    target.progress = null;
    target.ivVip = null;
    target.ivRealName = null;
    target.startVoice = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_four = null;
    target.iv_five = null;
    target.iv_six = null;
    target.tv_zan = null;
    target.tv_pinglun = null;
    target.tv_status = null;
    target.mVideoPlayer = null;
    target.tvSign = null;
    target.llSign = null;
    target.tvSignTime = null;
    target.ll_online = null;
    target.ivChatAccose = null;
    target.rlChatAccost = null;
    target.tvChatAccose = null;
    target.more = null;
  }
}
