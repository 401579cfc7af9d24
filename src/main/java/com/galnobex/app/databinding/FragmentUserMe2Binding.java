/*
 * Gives typed access to the views of the fragment_user_me2 layout, whose root is a
 * ConstraintLayout. Both inflate overloads load the layout and hand its root to bind. bind looks
 * up twenty-seven child views by id in a fixed order and stops at the first one it cannot find. An
 * instance is built only when every lookup succeeds, so each public field is set once and is
 * non-null for the life of the binding. A missing view ends bind with a NullPointerException that
 * names that view's resource, and no partial binding is ever returned.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.view.MyTextView;
import com.galnobex.app.widget.RoundImageView;

/**
 * Interface for safer and easier access to views and resources.
 * <p>
 * This class provides access to the views of a layout file,
 * so they can be referenced in a type-safe way in source code.
 */
public final class FragmentUserMe2Binding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout and exposed unchanged
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ConstraintLayout flSign;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAttentionAbout;

  @NonNull
  public final LinearLayout llMenu0;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final ImageView meRedPack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final LinearLayout shareImg;

  /**
   * Held as an ImageView, so it offers image methods rather than text methods to callers.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ImageView tvIsIdentity;

  @NonNull
  public final ImageView tvIsReal;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final MyTextView tvSignTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView viewHeadVerify;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without checking them again.
   */
  private FragmentUserMe2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull TextView editInfo, @NonNull FrameLayout flHead,
      @NonNull ConstraintLayout flSign, @NonNull RoundImageView ivHead,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivSex,
      @NonNull LinearLayout llAttentionAbout, @NonNull LinearLayout llMenu0,
      @NonNull LinearLayout llMenu1, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llWallet, @NonNull ImageView meRedPack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvTop,
      @NonNull LinearLayout shareImg, @NonNull ImageView tvCopy, @NonNull TextView tvId,
      @NonNull ImageView tvIsIdentity, @NonNull ImageView tvIsReal, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvSignCount, @NonNull MyTextView tvSignTitle,
      @NonNull TextView tvWallet, @NonNull TextView viewHeadVerify,
      @NonNull LinearLayout viewName) {
    this.rootView = rootView;
    this.age = age;
    this.editInfo = editInfo;
    this.flHead = flHead;
    this.flSign = flSign;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivSex = ivSex;
    this.llAttentionAbout = llAttentionAbout;
    this.llMenu0 = llMenu0;
    this.llMenu1 = llMenu1;
    this.llNormal = llNormal;
    this.llWallet = llWallet;
    this.meRedPack = meRedPack;
    this.recyclerView = recyclerView;
    this.rvTop = rvTop;
    this.shareImg = shareImg;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvIsIdentity = tvIsIdentity;
    this.tvIsReal = tvIsReal;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSignCount = tvSignCount;
    this.tvSignTitle = tvSignTitle;
    this.tvWallet = tvWallet;
    this.viewHeadVerify = viewHeadVerify;
    this.viewName = viewName;
  }

  /**
   * Returns the root given to bind, which is the outermost view of the inflated layout whether or
   * not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMe2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params matching
    // the parent's type without adding the view; attachment happens separately below, so the same
    // root reaches bind either way.
    View root = inflater.inflate(R.layout.fragment_user_me2, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; this only runs when attachToParent is true, and
      // it needs a non-null parent.
      parent.addView(root);
    }
    // bind checks every required view before the caller receives a binding.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all twenty-seven ids;
   * findViewById also matches the root itself and searches all descendants, so nesting depth does
   * not matter.
   */
  @NonNull
  public static FragmentUserMe2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break out of this block skips the constructor and goes straight to the error lines, where
    // id still holds the id of the lookup that just failed.
    missingId: {
      // Each result is assigned to a typed local, so a view of another class under an id fails
      // with ClassCastException at the assignment rather than at the null check.
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      ConstraintLayout flSign = rootView.findViewById(id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_attention_about;
      LinearLayout llAttentionAbout = rootView.findViewById(id);
      if (llAttentionAbout == null) {
        break missingId;
      }

      id = R.id.ll_menu_0;
      LinearLayout llMenu0 = rootView.findViewById(id);
      if (llMenu0 == null) {
        break missingId;
      }

      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.me_red_pack;
      ImageView meRedPack = rootView.findViewById(id);
      if (meRedPack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.share_img;
      LinearLayout shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ImageView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_is_identity;
      ImageView tvIsIdentity = rootView.findViewById(id);
      if (tvIsIdentity == null) {
        break missingId;
      }

      id = R.id.tv_is_real;
      ImageView tvIsReal = rootView.findViewById(id);
      if (tvIsReal == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = rootView.findViewById(id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      MyTextView tvSignTitle = rootView.findViewById(id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_head_verify;
      TextView viewHeadVerify = rootView.findViewById(id);
      if (viewHeadVerify == null) {
        break missingId;
      }

      id = R.id.view_name;
      LinearLayout viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      // The root is cast only after all children are found, and a root that is not a
      // ConstraintLayout throws ClassCastException here. Arguments are positional and many
      // neighbours share a type, so a swapped pair would still compile; the order must follow the
      // constructor's parameter list.
      return new FragmentUserMe2Binding((ConstraintLayout) rootView, age, editInfo, flHead, flSign,
          ivHead, ivHeadBg, ivSex, llAttentionAbout, llMenu0, llMenu1, llNormal, llWallet,
          meRedPack, recyclerView, rvTop, shareImg, tvCopy, tvId, tvIsIdentity, tvIsReal, tvLevel,
          tvName, tvSignCount, tvSignTitle, tvWallet, viewHeadVerify, viewName);
    }
    // getResourceName returns the full package:type/entry name. For example, if every view up to
    // tv_copy is found but tv_id is not, id holds R.id.tv_id and the message ends in id/tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
