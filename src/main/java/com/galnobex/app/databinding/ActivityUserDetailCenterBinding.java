/*
 * Holds direct references to the views of the activity_user_detail_center layout so callers can
 * reach them without repeated lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind, which finds each child view by ID in a fixed order and
 * passes them all to the private constructor. The root must be a NestedScrollView, and it is
 * stored both as rootView, returned by getRoot, and as the public scroll field. If any ID is
 * absent from the tree, bind stops at the first one and throws a NullPointerException naming that
 * resource, so a partly filled binding is never returned.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnobex.app.R;
import com.galnobex.app.view.MyTextView;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once by the private constructor, so an instance keeps pointing at
 * the same view objects for its whole life; changing what is shown means changing those views, not
 * the binding.
 */
public final class ActivityUserDetailCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as scroll, because bind casts the root itself
   * instead of searching for a child with that ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields are declared in the same order that bind searches for them and that the constructor
   * takes them, which makes a mismatch between the three easier to spot.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView charmLevel;

  @NonNull
  public final TextView charmLevelName;

  @NonNull
  public final TextView charmLevelNum;

  @NonNull
  public final ImageView charmValue;

  @NonNull
  public final TextView charmValueName;

  @NonNull
  public final TextView charmValueNum;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final TextView copyId;

  /**
   * Declared as plain View, as is likeView, so only base View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View cvView;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final LinearLayout flEdit;

  @NonNull
  public final ImageView flVideo;

  @NonNull
  public final LinearLayout giftLlt;

  @NonNull
  public final TextView idCode;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final ImageView ivNoteEdit;

  /**
   * Held as a TextView. Bind assigns it from findViewById as a TextView, so the layout must
   * declare a TextView or subclass under iv_online or binding fails with ClassCastException.
   */
  @NonNull
  public final TextView ivOnline;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRealPhoto;

  @NonNull
  public final TextView labelGold;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final TextView likeGold;

  @NonNull
  public final LinearLayout likeLlt;

  @NonNull
  public final RecyclerView likeRv;

  /**
   * Typed as the app's MyTextView, like llAddSocial and llAddTags, so those three IDs must resolve
   * to that class in the layout.
   */
  @NonNull
  public final MyTextView likeSet;

  @NonNull
  public final View likeView;

  @NonNull
  public final MyTextView llAddSocial;

  @NonNull
  public final MyTextView llAddTags;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView moreGift;

  @NonNull
  public final LinearLayout myPhoto;

  @NonNull
  public final TextView photoGold;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Not found by ID: bind assigns it the root view cast to NestedScrollView, so scroll and
   * getRoot() always return the same object.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout selfLabelLlt;

  @NonNull
  public final LinearLayout sexLevel;

  /**
   * Held as an ImageView. The layout view under tv_attention must be an ImageView or subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ImageView tvAttention;

  @NonNull
  public final TextView tvCouponNote;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userDetailRedPack;

  @NonNull
  public final ImageView userDetailsRealNameImg;

  @NonNull
  public final TextView userDetailsRealNameText;

  @NonNull
  public final TextView userDetailsRealNameType;

  @NonNull
  public final ImageView userDetailsRealityImg;

  @NonNull
  public final TextView userDetailsRealityName;

  @NonNull
  public final TextView userDetailsRealityType;

  @NonNull
  public final LinearLayout userInfoLlt;

  @NonNull
  public final ImageView viewChatAccost2;

  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final ImageView viewMsg;

  @NonNull
  public final LinearLayout viewTags;

  @NonNull
  public final LinearLayout voiceLlt;

  @NonNull
  public final TextView voiceSet;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which has
   * already checked every argument against null. The arguments are positional and many share a
   * type, so swapping two TextView or RecyclerView arguments here or in the call from bind would
   * still compile and silently cross-wire the fields.
   */
  private ActivityUserDetailCenterBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ImageView charmLevel, @NonNull TextView charmLevelName,
      @NonNull TextView charmLevelNum, @NonNull ImageView charmValue,
      @NonNull TextView charmValueName, @NonNull TextView charmValueNum,
      @NonNull LinearLayout clBottom, @NonNull TextView copyId, @NonNull View cvView,
      @NonNull RecyclerView dynamicList, @NonNull LinearLayout flEdit, @NonNull ImageView flVideo,
      @NonNull LinearLayout giftLlt, @NonNull TextView idCode, @NonNull LinearLayout idLayout,
      @NonNull RecyclerView imgRecyclerView, @NonNull ImageView ivNoteEdit,
      @NonNull TextView ivOnline, @NonNull ImageView ivRealName, @NonNull ImageView ivRealPhoto,
      @NonNull TextView labelGold, @NonNull ConstraintLayout levelLayout,
      @NonNull TextView likeGold, @NonNull LinearLayout likeLlt, @NonNull RecyclerView likeRv,
      @NonNull MyTextView likeSet, @NonNull View likeView, @NonNull MyTextView llAddSocial,
      @NonNull MyTextView llAddTags, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView moreGift, @NonNull LinearLayout myPhoto, @NonNull TextView photoGold,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGift,
      @NonNull RecyclerView rvSocial, @NonNull RecyclerView rvTags, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout selfLabelLlt, @NonNull LinearLayout sexLevel,
      @NonNull ImageView tvAttention, @NonNull TextView tvCouponNote, @NonNull TextView tvLevel,
      @NonNull TextView tvNull, @NonNull TextView tvSex, @NonNull TextView tvSign,
      @NonNull TextView tvUsername, @NonNull ImageView userDetailRedPack,
      @NonNull ImageView userDetailsRealNameImg, @NonNull TextView userDetailsRealNameText,
      @NonNull TextView userDetailsRealNameType, @NonNull ImageView userDetailsRealityImg,
      @NonNull TextView userDetailsRealityName, @NonNull TextView userDetailsRealityType,
      @NonNull LinearLayout userInfoLlt, @NonNull ImageView viewChatAccost2,
      @NonNull LinearLayout viewGift, @NonNull ImageView viewMsg, @NonNull LinearLayout viewTags,
      @NonNull LinearLayout voiceLlt, @NonNull TextView voiceSet) {
    // Assignment only. No view is configured here, so content and listeners are entirely up to the
    // caller.
    this.rootView = rootView;
    this.banner = banner;
    this.charmLevel = charmLevel;
    this.charmLevelName = charmLevelName;
    this.charmLevelNum = charmLevelNum;
    this.charmValue = charmValue;
    this.charmValueName = charmValueName;
    this.charmValueNum = charmValueNum;
    this.clBottom = clBottom;
    this.copyId = copyId;
    this.cvView = cvView;
    this.dynamicList = dynamicList;
    this.flEdit = flEdit;
    this.flVideo = flVideo;
    this.giftLlt = giftLlt;
    this.idCode = idCode;
    this.idLayout = idLayout;
    this.imgRecyclerView = imgRecyclerView;
    this.ivNoteEdit = ivNoteEdit;
    this.ivOnline = ivOnline;
    this.ivRealName = ivRealName;
    this.ivRealPhoto = ivRealPhoto;
    this.labelGold = labelGold;
    this.levelLayout = levelLayout;
    this.likeGold = likeGold;
    this.likeLlt = likeLlt;
    this.likeRv = likeRv;
    this.likeSet = likeSet;
    this.likeView = likeView;
    this.llAddSocial = llAddSocial;
    this.llAddTags = llAddTags;
    this.magicIndicator = magicIndicator;
    this.moreGift = moreGift;
    this.myPhoto = myPhoto;
    this.photoGold = photoGold;
    this.refreshLayout = refreshLayout;
    this.rvGift = rvGift;
    this.rvSocial = rvSocial;
    this.rvTags = rvTags;
    this.scroll = scroll;
    this.selfLabelLlt = selfLabelLlt;
    this.sexLevel = sexLevel;
    this.tvAttention = tvAttention;
    this.tvCouponNote = tvCouponNote;
    this.tvLevel = tvLevel;
    this.tvNull = tvNull;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userDetailRedPack = userDetailRedPack;
    this.userDetailsRealNameImg = userDetailsRealNameImg;
    this.userDetailsRealNameText = userDetailsRealNameText;
    this.userDetailsRealNameType = userDetailsRealNameType;
    this.userDetailsRealityImg = userDetailsRealityImg;
    this.userDetailsRealityName = userDetailsRealityName;
    this.userDetailsRealityType = userDetailsRealityType;
    this.userInfoLlt = userInfoLlt;
    this.viewChatAccost2 = viewChatAccost2;
    this.viewGift = viewGift;
    this.viewMsg = viewMsg;
    this.viewTags = viewTags;
    this.voiceLlt = voiceLlt;
    this.voiceSet = voiceSet;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: nothing is attached, and the root's layout_ attributes
   * are not resolved against any container, because LayoutInflater needs a parent to build
   * LayoutParams.
   */
  @NonNull
  public static ActivityUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's LayoutParams, but attachment
   * is decided only by attachToParent. A true flag with a null parent leads to addView being
   * called on null, so a parent must be supplied whenever attachment is requested.
   */
  @NonNull
  public static ActivityUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than parent.
    // Bind needs that root both to search from and to cast to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_user_detail_center, parent, false);
    if (attachToParent) {
      // Adding the view afterwards has the same visual result as attachToRoot true, but it keeps
      // root pointing at the inflated view.
      parent.addView(root);
    }
    // A missing ID surfaces here as the NullPointerException from bind, which happens after the
    // view may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that already contains this layout, such as one inflated elsewhere.
   * Lookups run in declaration order and stop at the first absent ID. rootView itself must be a
   * NestedScrollView or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityUserDetailCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message after the block reads.
    int id;
    // Labeled block that serves as the single exit for every failed lookup. Each break skips the
    // remaining searches and the constructor call and falls through to the throw. Example: if
    // fl_edit is missing, id was set to R.id.fl_edit just before the null check, so the exception
    // names that resource, and fl_video and everything after it are never searched.
    missingId: {
      // Each step sets id before searching, never after, so the value is current at any break.
      // findViewById checks rootView and all its descendants and returns null when nothing
      // matches; a match of another class throws ClassCastException on assignment instead of
      // taking the break.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.charm_level;
      ImageView charmLevel = rootView.findViewById(id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.charm_level_name;
      TextView charmLevelName = rootView.findViewById(id);
      if (charmLevelName == null) {
        break missingId;
      }

      id = R.id.charm_level_num;
      TextView charmLevelNum = rootView.findViewById(id);
      if (charmLevelNum == null) {
        break missingId;
      }

      id = R.id.charm_value;
      ImageView charmValue = rootView.findViewById(id);
      if (charmValue == null) {
        break missingId;
      }

      id = R.id.charm_value_name;
      TextView charmValueName = rootView.findViewById(id);
      if (charmValueName == null) {
        break missingId;
      }

      id = R.id.charm_value_num;
      TextView charmValueNum = rootView.findViewById(id);
      if (charmValueNum == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.copy_id;
      TextView copyId = rootView.findViewById(id);
      if (copyId == null) {
        break missingId;
      }

      id = R.id.cv_view;
      View cvView = rootView.findViewById(id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.dynamic_list;
      RecyclerView dynamicList = rootView.findViewById(id);
      if (dynamicList == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      LinearLayout flEdit = rootView.findViewById(id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.fl_video;
      ImageView flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gift_llt;
      LinearLayout giftLlt = rootView.findViewById(id);
      if (giftLlt == null) {
        break missingId;
      }

      id = R.id.id_code;
      TextView idCode = rootView.findViewById(id);
      if (idCode == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.img_recyclerView;
      RecyclerView imgRecyclerView = rootView.findViewById(id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_note_edit;
      ImageView ivNoteEdit = rootView.findViewById(id);
      if (ivNoteEdit == null) {
        break missingId;
      }

      id = R.id.iv_online;
      TextView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = rootView.findViewById(id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_real_photo;
      ImageView ivRealPhoto = rootView.findViewById(id);
      if (ivRealPhoto == null) {
        break missingId;
      }

      id = R.id.label_gold;
      TextView labelGold = rootView.findViewById(id);
      if (labelGold == null) {
        break missingId;
      }

      id = R.id.level_layout;
      ConstraintLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.like_gold;
      TextView likeGold = rootView.findViewById(id);
      if (likeGold == null) {
        break missingId;
      }

      id = R.id.like_llt;
      LinearLayout likeLlt = rootView.findViewById(id);
      if (likeLlt == null) {
        break missingId;
      }

      id = R.id.like_rv;
      RecyclerView likeRv = rootView.findViewById(id);
      if (likeRv == null) {
        break missingId;
      }

      id = R.id.like_set;
      MyTextView likeSet = rootView.findViewById(id);
      if (likeSet == null) {
        break missingId;
      }

      id = R.id.like_view;
      View likeView = rootView.findViewById(id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.ll_add_social;
      MyTextView llAddSocial = rootView.findViewById(id);
      if (llAddSocial == null) {
        break missingId;
      }

      id = R.id.ll_add_tags;
      MyTextView llAddTags = rootView.findViewById(id);
      if (llAddTags == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.more_gift;
      TextView moreGift = rootView.findViewById(id);
      if (moreGift == null) {
        break missingId;
      }

      id = R.id.my_photo;
      LinearLayout myPhoto = rootView.findViewById(id);
      if (myPhoto == null) {
        break missingId;
      }

      id = R.id.photo_gold;
      TextView photoGold = rootView.findViewById(id);
      if (photoGold == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_social;
      RecyclerView rvSocial = rootView.findViewById(id);
      if (rvSocial == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast directly, so there is no null check and no ID. If
      // rootView is not a NestedScrollView, this throws ClassCastException here, after the earlier
      // lookups have succeeded, rather than a missing-view error.
      NestedScrollView scroll = (NestedScrollView) rootView;

      // Lookups resume after the cast. The order only decides which missing ID is reported when
      // several are absent, since just the first one reaches the exception.
      id = R.id.self_label_llt;
      LinearLayout selfLabelLlt = rootView.findViewById(id);
      if (selfLabelLlt == null) {
        break missingId;
      }

      id = R.id.sex_level;
      LinearLayout sexLevel = rootView.findViewById(id);
      if (sexLevel == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      ImageView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_coupon_note;
      TextView tvCouponNote = rootView.findViewById(id);
      if (tvCouponNote == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_detail_red_pack;
      ImageView userDetailRedPack = rootView.findViewById(id);
      if (userDetailRedPack == null) {
        break missingId;
      }

      id = R.id.user_details_real_name_img;
      ImageView userDetailsRealNameImg = rootView.findViewById(id);
      if (userDetailsRealNameImg == null) {
        break missingId;
      }

      id = R.id.user_details_real_name_text;
      TextView userDetailsRealNameText = rootView.findViewById(id);
      if (userDetailsRealNameText == null) {
        break missingId;
      }

      id = R.id.user_details_real_name_type;
      TextView userDetailsRealNameType = rootView.findViewById(id);
      if (userDetailsRealNameType == null) {
        break missingId;
      }

      id = R.id.user_details_reality_img;
      ImageView userDetailsRealityImg = rootView.findViewById(id);
      if (userDetailsRealityImg == null) {
        break missingId;
      }

      id = R.id.user_details_reality_name;
      TextView userDetailsRealityName = rootView.findViewById(id);
      if (userDetailsRealityName == null) {
        break missingId;
      }

      id = R.id.user_details_reality_type;
      TextView userDetailsRealityType = rootView.findViewById(id);
      if (userDetailsRealityType == null) {
        break missingId;
      }

      id = R.id.user_info_llt;
      LinearLayout userInfoLlt = rootView.findViewById(id);
      if (userInfoLlt == null) {
        break missingId;
      }

      id = R.id.view_chat_accost2;
      ImageView viewChatAccost2 = rootView.findViewById(id);
      if (viewChatAccost2 == null) {
        break missingId;
      }

      id = R.id.view_gift;
      LinearLayout viewGift = rootView.findViewById(id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.view_msg;
      ImageView viewMsg = rootView.findViewById(id);
      if (viewMsg == null) {
        break missingId;
      }

      id = R.id.view_tags;
      LinearLayout viewTags = rootView.findViewById(id);
      if (viewTags == null) {
        break missingId;
      }

      id = R.id.voice_llt;
      LinearLayout voiceLlt = rootView.findViewById(id);
      if (voiceLlt == null) {
        break missingId;
      }

      id = R.id.voice_set;
      TextView voiceSet = rootView.findViewById(id);
      if (voiceSet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, giving the same object already held in scroll.
      return new ActivityUserDetailCenterBinding((NestedScrollView) rootView, banner, charmLevel,
          charmLevelName, charmLevelNum, charmValue, charmValueName, charmValueNum, clBottom,
          copyId, cvView, dynamicList, flEdit, flVideo, giftLlt, idCode, idLayout, imgRecyclerView,
          ivNoteEdit, ivOnline, ivRealName, ivRealPhoto, labelGold, levelLayout, likeGold, likeLlt,
          likeRv, likeSet, likeView, llAddSocial, llAddTags, magicIndicator, moreGift, myPhoto,
          photoGold, refreshLayout, rvGift, rvSocial, rvTags, scroll, selfLabelLlt, sexLevel,
          tvAttention, tvCouponNote, tvLevel, tvNull, tvSex, tvSign, tvUsername, userDetailRedPack,
          userDetailsRealNameImg, userDetailsRealNameText, userDetailsRealNameType,
          userDetailsRealityImg, userDetailsRealityName, userDetailsRealityType, userInfoLlt,
          viewChatAccost2, viewGift, viewMsg, viewTags, voiceLlt, voiceSet);
    }
    // Turns the numeric ID into its resource name for the message, so a missing voice_set is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with an absent view. It
    // propagates unchanged out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
