/*
 * Wraps the dialog_action layout: bind uses the root LinearLayout itself as clMain, then finds
 * iv_bg and iv_close by id. If either is missing it throws a NullPointerException with the
 * resource name of the first one missing. inflate creates the tree and passes its root to bind.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;

public final class DialogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so clMain and getRoot return one view, and changes made
   * through either affect both.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  private DialogActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    // Inside this block the root is cast to LinearLayout before any lookup, so a root of another
    // type fails with ClassCastException rather than with the missing-view exception below.
    missingId: {
      // The root view itself is the clMain container
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // clMain and rootView are the same reference here, so the constructor stores the root in two
      // fields.
      return new DialogActionBinding((LinearLayout) rootView, clMain, ivBg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
