/*
 * Connects MyFragment's view fields to views found by id under a root view, and sends taps on
 * seven of those views to the fragment through debouncing listeners, so rapid repeat taps are
 * dropped. The constructor must run on the fragment's root before any bound field is read. unbind
 * reverses it: it nulls each field it set and detaches each listener it added. It can run only
 * once per binding, because a second call finds target already null and throws.
 */
package com.galnobex.app.ui.me.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;
import com.galnobex.app.view.MyTextView;
import com.to.aboomy.pager2banner.Banner;

/**
 * ButterKnife binding of MyFragment (fragment_user_me2): the @BindView fields and the @OnClick ids,
 * all of which go to onClick(View).
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value here marks the binding as already
   * cleared.
   */
  private MyFragment target;

  /**
   * Click views are kept in their own fields so unbind can remove their listeners. This covers ids
   * such as tv_copy and view_name, which have no matching field on the fragment.
   */
  private View tvCopyView;
  private View ivHeadView;
  private View viewNameView;
  private View tvSignTitleView;
  private View llWalletView;
  private View editInfoView;
  private View shareImgView;

  /**
   * Every lookup is required. If an id is missing under source, or a view has an incompatible
   * class, construction fails with an exception naming the field or method. No field is left null.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ll_menu_0 = Utils.findRequiredViewAsType(source, R.id.ll_menu_0, "field 'll_menu_0'", ViewGroup.class);
    target.ll_menu_1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_1, "field 'll_menu_1'", ViewGroup.class);
    target.mADBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_attention_about = Utils.findRequiredViewAsType(source, R.id.ll_attention_about, "field 'll_attention_about'", ViewGroup.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", ViewGroup.class);
    // These lookups have no type check, so mHeadVerify here, and meRedPack, mTvIsReal,
    // mTvIsIdentity and flSign below, are held as plain View.
    target.mHeadVerify = Utils.findRequiredView(source, R.id.view_head_verify, "field 'mHeadVerify'");
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    target.meRedPack = Utils.findRequiredView(source, R.id.me_red_pack, "field 'meRedPack'");
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.mTvIsReal = Utils.findRequiredView(source, R.id.tv_is_real, "field 'mTvIsReal'");
    target.mTvIsIdentity = Utils.findRequiredView(source, R.id.tv_is_identity, "field 'mTvIsIdentity'");
    target.flSign = Utils.findRequiredView(source, R.id.fl_sign, "field 'flSign'");
    // tv_copy is looked up only to attach the click handler. The fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    // The listener forwards the tapped view unchanged, so one onClick on the fragment serves all
    // seven ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that is both a field and a click source is found once, cast into the field, stored
    // for unbind, then given its listener. castView throws if the view at iv_head is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_name, "method 'onClick'");
    viewNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    // tvSignTitle must be the app's MyTextView in the layout. A plain TextView there fails the
    // cast.
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", MyTextView.class);
    tvSignTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'mLLWallet' and method 'onClick'");
    target.mLLWallet = Utils.castView(view, R.id.ll_wallet, "field 'mLLWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onClick'");
    target.editInfo = Utils.castView(view, R.id.edit_info, "field 'editInfo'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    // Unlike the other field-and-click views, shareImg is stored without a cast.
    target.shareImg = view;
    shareImgView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.age = null;
    target.editInfo = null;
    target.ivHeadBg = null;
    target.ivSex = null;
    target.ll_menu_0 = null;
    target.ll_menu_1 = null;
    target.mADBanner = null;
    target.tvLevel = null;
    target.shareImg = null;
    target.mLLWallet = null;
    target.mRecyclerView = null;
    target.ll_attention_about = null;
    target.ll_normal = null;
    target.mHeadVerify = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvWallet = null;
    target.meRedPack = null;
    target.mRvSign = null;
    target.tvSignTitle = null;
    target.tvSignCount = null;
    target.mTvIsReal = null;
    target.mTvIsIdentity = null;
    target.flSign = null;

    // Removing the listeners drops the anonymous classes that capture the fragment. The views then
    // no longer keep the fragment reachable.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    viewNameView.setOnClickListener(null);
    viewNameView = null;
    tvSignTitleView.setOnClickListener(null);
    tvSignTitleView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
