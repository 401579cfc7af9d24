/*
 * Binds the item_message_card_view layout: a card container, several rounded images, a photo
 * RecyclerView, and text views for heart value, info and sign. Inflation passes the new view tree
 * to bind, which resolves each child by ID in field order. Once all are found, bind constructs the
 * binding. The first absent ID raises a NullPointerException carrying its resource name.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.widget.RoundImageView;

public final class ItemMessageCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final RoundImageView infoImg;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final RoundImageView ivHead2;

  @NonNull
  public final RoundImageView photoImg;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RoundImageView signImg;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSign;

  /**
   * Reached only from bind, so every field comes from a single view tree whose lookups all
   * succeeded.
   */
  private ItemMessageCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull RoundImageView infoImg,
      @NonNull RoundImageView ivHead, @NonNull RoundImageView ivHead2,
      @NonNull RoundImageView photoImg, @NonNull RecyclerView rvPhoto,
      @NonNull RoundImageView signImg, @NonNull TextView tvHeartValue, @NonNull TextView tvInfo,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.infoImg = infoImg;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.photoImg = photoImg;
    this.rvPhoto = rvPhoto;
    this.signImg = signImg;
    this.tvHeartValue = tvHeartValue;
    this.tvInfo = tvInfo;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens only below, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_message_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. A break from any null check therefore reaches the throw with the
    // right ID.
    missingId: {
      id = R.id.cl_card;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.info_img;
      RoundImageView infoImg = rootView.findViewById(id);
      if (infoImg == null) {
        break missingId;
      }

      // iv_head and iv_head2 are separate IDs, so each image is found and checked on its own.
      id = R.id.iv_head;
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      RoundImageView ivHead2 = rootView.findViewById(id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.photo_img;
      RoundImageView photoImg = rootView.findViewById(id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.sign_img;
      RoundImageView signImg = rootView.findViewById(id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = rootView.findViewById(id);
      if (tvHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Four RoundImageView arguments in a row, and three TextViews at the end, share a type.
      // Their order must match the constructor, since a swap would still compile and silently bind
      // the wrong views.
      return new ItemMessageCardViewBinding((ConstraintLayout) rootView, clCard, infoImg, ivHead,
          ivHead2, photoImg, rvPhoto, signImg, tvHeartValue, tvInfo, tvSign);
    }
    // For example, if tv_info is absent, the message gives tv_info's full package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
