/*
 * Wires ChatActivity's view fields to views found by id under a root, and routes taps on the click
 * views through debouncing listeners to the activity's onClick(View). The one-argument constructor
 * uses the window's decor view as that root. unbind reverses everything: it nulls each field it
 * set, removes each listener, clears its own references, and throws if called a second time.
 */
package com.galnobex.app.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galnobex.app.R;
import com.galnobex.app.view.ChatInput;
import com.galnobex.app.view.MyTextView;
import com.galnobex.app.view.reward.RewardLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds ChatActivity's @BindView fields and the six views of its @OnClick (the ids pinned in
 * res/values/public.xml) to onClick.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind depends on this.
   */
  private ChatActivity target;

  /**
   * Kept so unbind can detach the listeners. iv_tree_entry has no field on the activity, so
   * view_iv_tree_entry is the binding's only reference to it.
   */
  private View view_iv_back;
  private View view_iv_more;
  private View view_iv_tree_entry;
  private View view_ll_next_msg_read;
  private View view_tv_attention;
  private View view_tv_video;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view spans the whole window, so ids are found anywhere in the activity's
    // hierarchy. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    // Each required lookup throws an exception naming the field when the id is absent under source
    // or the view's class does not match. A layout change that breaks a binding therefore surfaces
    // here.
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    // ivOnline is typed only as View, so any view class at iv_online passes.
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", View.class);
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.input_panel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input_panel'", ChatInput.class);
    target.viewRecordFloat = Utils.findRequiredViewAsType(source, R.id.view_record_float, "field 'viewRecordFloat'", View.class);
    target.tvChatHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvChatHint'", TextView.class);
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'mRewardLayout'", RewardLayout.class);
    target.mTvIntimacy = Utils.findRequiredViewAsType(source, R.id.tv_intimacy, "field 'mTvIntimacy'", TextView.class);
    // tv_attention is both a field and a click source. It is found once, cast to MyTextView,
    // stored for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", MyTextView.class);
    view_tv_attention = view;
    // Every listener forwards the tapped view unchanged, so the same onClick receives taps from
    // all of these ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_moon_fly_main, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivMoonOneHead = Utils.findRequiredViewAsType(source, R.id.iv_moon_one_head, "field 'ivMoonOneHead'", ImageView.class);
    target.ivMoonTwoHead = Utils.findRequiredViewAsType(source, R.id.iv_moon_two_head, "field 'ivMoonTwoHead'", ImageView.class);
    target.tvMoonContent = Utils.findRequiredViewAsType(source, R.id.tv_moon_content, "field 'tvMoonContent'", TextView.class);
    // The view at this id must be the library's SVGAImageView, or the type check fails.
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svga_image_for_chat_rview, "field 'mSVGAImageView'", SVGAImageView.class);
    target.tv_tell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tv_tell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    view_tv_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view_iv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_msg_read, "field 'llNextMsgRead' and method 'onClick'");
    target.llNextMsgRead = Utils.castView(view, R.id.ll_next_msg_read, "field 'llNextMsgRead'", LinearLayout.class);
    view_ll_next_msg_read = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // iv_tree_entry is bound for clicks only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_tree_entry, "method 'onClick'");
    view_iv_tree_entry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    // Every field the constructor set is nulled, so activity code that runs after unbind sees null
    // views.
    target.tvUserName = null;
    target.ivOnline = null;
    target.rv_chat_list = null;
    target.refreshLayout = null;
    target.input_panel = null;
    target.viewRecordFloat = null;
    target.tvChatHint = null;
    target.mRewardLayout = null;
    target.mTvIntimacy = null;
    target.tvAttention = null;
    target.rvTopic = null;
    target.clFlyAnim = null;
    target.ivMoonOneHead = null;
    target.ivMoonTwoHead = null;
    target.tvMoonContent = null;
    target.mSVGAImageView = null;
    target.tv_tell = null;
    target.tv_video = null;
    target.iv_back = null;
    target.iv_more = null;
    target.llNextMsgRead = null;
    target.tv_msg_count = null;

    // Removing the listeners releases the anonymous classes that capture the activity. The views
    // then no longer keep it reachable.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
    view_iv_tree_entry.setOnClickListener(null);
    view_iv_tree_entry = null;
    view_ll_next_msg_read.setOnClickListener(null);
    view_ll_next_msg_read = null;
    view_tv_attention.setOnClickListener(null);
    view_tv_attention = null;
    view_tv_video.setOnClickListener(null);
    view_tv_video = null;
  }
}
