/*
 * Binds an item_man_accost_list layout, exposing a check image, head image and name text as typed
 * fields, along with the root. inflate creates the view tree and passes it to bind. bind resolves
 * each child by ID and throws a NullPointerException naming the first absent ID. Otherwise bind
 * builds the binding.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.widget.RoundImageView;

public final class ItemManAccostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child, because bind reuses the root for it.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemManAccostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCheck, @NonNull RoundImageView ivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManAccostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManAccostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_man_accost_list, parent, false);
    // A true attachToParent calls addView directly, so it needs a non-null parent. Inflation
    // itself always passes false, so the view is never attached twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManAccostListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as clMain, so no ID check is made. A root of another type throws
      // ClassCastException before any child lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups run in field order and update id first. For example, if iv_check exists but
      // iv_head does not, the thrown message carries iv_head's resource name.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemManAccostListBinding((ConstraintLayout) rootView, clMain, ivCheck, ivHead,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
