/*
 * Gives typed access to the views of the fragment_user_me layout, whose root is a
 * NestedScrollView. Both inflate overloads load that layout and pass its root to bind. bind finds
 * seventeen child views by id in a fixed order and builds the binding only if all of them are
 * present. The first missing id ends bind with a NullPointerException naming that resource. Most
 * field names match those in the fragment_user_me2 binding, but some types differ, so code moved
 * between the two must check each field.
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
import androidx.core.widget.NestedScrollView;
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
public final class FragmentUserMeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to NestedScrollView and returned unchanged by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  /**
   * Typed as MyTextView, the class that bind assigns from the view found under R.id.iv_next.
   */
  @NonNull
  public final MyTextView ivNext;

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

  /**
   * Held as MyTextView here, while the fragment_user_me2 binding holds a field of the same name as
   * an ImageView.
   */
  @NonNull
  public final MyTextView tvCopy;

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
  public final TextView viewHeadVerify;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Private, so only bind calls it, after all seventeen lookups have returned non-null views.
   */
  private FragmentUserMeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flHead,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull MyTextView ivNext,
      @NonNull ImageView ivSex, @NonNull LinearLayout llAttentionAbout,
      @NonNull LinearLayout llMenu0, @NonNull LinearLayout llMenu1,
      @NonNull LinearLayout llNormal, @NonNull MyTextView tvCopy, @NonNull TextView tvId,
      @NonNull ImageView tvIsIdentity, @NonNull ImageView tvIsReal, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView viewHeadVerify,
      @NonNull LinearLayout viewName) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivNext = ivNext;
    this.ivSex = ivSex;
    this.llAttentionAbout = llAttentionAbout;
    this.llMenu0 = llMenu0;
    this.llMenu1 = llMenu1;
    this.llNormal = llNormal;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvIsIdentity = tvIsIdentity;
    this.tvIsReal = tvIsReal;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.viewHeadVerify = viewHeadVerify;
    this.viewName = viewName;
  }

  /**
   * Same object as the root passed to bind, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root below keeps a single path into bind
    // for both cases; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView; findViewById searches the root and all of its
   * descendants.
   */
  @NonNull
  public static FragmentUserMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this block jumps to the error lines with id set to the last id tried.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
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

      // A view of another class under this id fails with ClassCastException at the assignment, not
      // at the null check.
      id = R.id.iv_next;
      MyTextView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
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

      id = R.id.tv_copy;
      MyTextView tvCopy = rootView.findViewById(id);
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

      // Arguments are positional and several share a type, so their order must follow the
      // constructor's parameter list.
      return new FragmentUserMeBinding((NestedScrollView) rootView, flHead, ivHead, ivHeadBg,
          ivNext, ivSex, llAttentionAbout, llMenu0, llMenu1, llNormal, tvCopy, tvId, tvIsIdentity,
          tvIsReal, tvLevel, tvName, viewHeadVerify, viewName);
    }
    // For example, if only view_name is absent, all sixteen earlier lookups succeed, id is
    // R.id.view_name, and the message ends in id/view_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
