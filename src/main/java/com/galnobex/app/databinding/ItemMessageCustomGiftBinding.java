/*
 * Binds the item_message_custom_gift layout, a RelativeLayout root holding a rounded gift image, a
 * gift container, and text views for name, price, status and tip. inflate builds the view tree and
 * passes it to bind. bind resolves each child by ID in field order and builds the binding only
 * after all lookups succeed. An absent child stops binding with a NullPointerException naming the
 * first missing ID.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.view.RoundedImagView;

public final class ItemMessageCustomGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImagView ivImg;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to get an instance, and all fields are non-null views from
   * one tree.
   */
  private ItemMessageCustomGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImagView ivImg, @NonNull RelativeLayout layoutGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftStatus,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.layoutGift = layoutGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftStatus = tvGiftStatus;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCustomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCustomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it is added at most once, below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_custom_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCustomGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break here leaves the first unresolved ID in place
    // for the error.
    missingId: {
      id = R.id.iv_img;
      RoundedImagView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_status;
      TextView tvGiftStatus = rootView.findViewById(id);
      if (tvGiftStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here. The four TextView
      // arguments must stay in the constructor's order, since a swap would still compile.
      return new ItemMessageCustomGiftBinding((RelativeLayout) rootView, ivImg, layoutGift,
          tvGiftName, tvGiftPrice, tvGiftStatus, tvTip);
    }
    // Resolves the numeric ID to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
