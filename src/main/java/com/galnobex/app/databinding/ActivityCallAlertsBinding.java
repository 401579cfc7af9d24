/*
 * Gives typed access to the views of R.layout.activity_call_alerts: a back icon, two switches and
 * a title under a LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * required child by id and builds the binding only when all four are found. If any is absent it
 * throws, naming that id, so no binding is ever made with a null view.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;

/**
 * Interface for safer and easier access to views and resources.
 * <p>
 * This class provides access to the views of a layout file,
 * so they can be referenced in a type-safe way in source code.
 */
public final class ActivityCallAlertsBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot. bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Switch shakeChk;

  @NonNull
  public final Switch soundChk;

  @NonNull
  public final TextView tvTitle;

  private ActivityCallAlertsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull Switch shakeChk, @NonNull Switch soundChk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.shakeChk = shakeChk;
    this.soundChk = soundChk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAlertsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. Breaking out of this block therefore
    // leaves id holding the view that was missing. For example, a layout without shake_chk stops
    // at the second check, and the error names shake_chk.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shake_chk;
      Switch shakeChk = rootView.findViewById(id);
      if (shakeChk == null) {
        break missingId;
      }

      id = R.id.sound_chk;
      Switch soundChk = rootView.findViewById(id);
      if (soundChk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCallAlertsBinding((LinearLayout) rootView, ivBack, shakeChk, soundChk,
          tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
