/*
 * Binds the item_message layout and exposes its views as typed fields. These include paired left
 * and right head images and backgrounds, panels and message containers. There are also a custom
 * area, a sending progress bar, an error image, a system message and a read label. inflate builds
 * the view tree and hands it to bind. bind resolves seventeen child IDs in order, reuses the
 * LinearLayout root as layoutMsg, and then calls the private constructor. Any missing ID stops
 * binding with a NullPointerException naming it.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.view.CirImageView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeadLeft;

  @NonNull
  public final FrameLayout flHeadRight;

  @NonNull
  public final ImageView ivHeadLeftBg;

  @NonNull
  public final CirImageView ivHeadLelf;

  @NonNull
  public final CirImageView ivHeadRight;

  @NonNull
  public final ImageView ivHeadRightBg;

  /**
   * Holds the same object as rootView, because bind reuses the root for it instead of looking it
   * up by ID.
   */
  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final RelativeLayout leftMessage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvRead;

  /**
   * Stores references only. Instances come solely from bind, which guarantees that every argument
   * was found in the same view tree.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHeadLeft,
      @NonNull FrameLayout flHeadRight, @NonNull ImageView ivHeadLeftBg,
      @NonNull CirImageView ivHeadLelf, @NonNull CirImageView ivHeadRight,
      @NonNull ImageView ivHeadRightBg, @NonNull LinearLayout layoutMsg,
      @NonNull RelativeLayout leftMessage, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightMessage, @NonNull RelativeLayout rightPanel,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlCustom,
      @NonNull ImageView sendError, @NonNull ProgressBar sending,
      @NonNull TextView systemMessage, @NonNull TextView tvCustomText,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.flHeadLeft = flHeadLeft;
    this.flHeadRight = flHeadRight;
    this.ivHeadLeftBg = ivHeadLeftBg;
    this.ivHeadLelf = ivHeadLelf;
    this.ivHeadRight = ivHeadRight;
    this.ivHeadRightBg = ivHeadRightBg;
    this.layoutMsg = layoutMsg;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.rlContent = rlContent;
    this.rlCustom = rlCustom;
    this.sendError = sendError;
    this.sending = sending;
    this.systemMessage = systemMessage;
    this.tvCustomText = tvCustomText;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added at most once, below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so leaving this block through break keeps the ID of the
    // first view not found.
    missingId: {
      id = R.id.fl_head_left;
      FrameLayout flHeadLeft = rootView.findViewById(id);
      if (flHeadLeft == null) {
        break missingId;
      }

      id = R.id.fl_head_right;
      FrameLayout flHeadRight = rootView.findViewById(id);
      if (flHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_head_left_bg;
      ImageView ivHeadLeftBg = rootView.findViewById(id);
      if (ivHeadLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_head_lelf;
      CirImageView ivHeadLelf = rootView.findViewById(id);
      if (ivHeadLelf == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      CirImageView ivHeadRight = rootView.findViewById(id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_head_right_bg;
      ImageView ivHeadRightBg = rootView.findViewById(id);
      if (ivHeadRightBg == null) {
        break missingId;
      }

      // This cast has no ID check because it reuses the root. A non-LinearLayout root throws
      // ClassCastException here, after the six head views were already found.
      LinearLayout layoutMsg = (LinearLayout) rootView;

      // Lookups continue in field order from here. For example, if leftPanel is absent, the
      // message names leftPanel, not any later ID.
      id = R.id.leftMessage;
      RelativeLayout leftMessage = rootView.findViewById(id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      RelativeLayout rightMessage = rootView.findViewById(id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = rootView.findViewById(id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.sendError;
      ImageView sendError = rootView.findViewById(id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = rootView.findViewById(id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      TextView tvCustomText = rootView.findViewById(id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six RelativeLayout parameters sit
      // side by side, so swapping two of them would still compile.
      return new ItemMessageBinding((LinearLayout) rootView, flHeadLeft, flHeadRight, ivHeadLeftBg,
          ivHeadLelf, ivHeadRight, ivHeadRightBg, layoutMsg, leftMessage, leftPanel, rightMessage,
          rightPanel, rlContent, rlCustom, sendError, sending, systemMessage, tvCustomText, tvRead);
    }
    // Converts the failing numeric ID into its package:type/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
