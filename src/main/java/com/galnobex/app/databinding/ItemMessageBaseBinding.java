/*
 * Binds an item_message_base layout: a content FrameLayout and a system-time TextView under a
 * ConstraintLayout root. Inflation feeds bind, which resolves both children by ID before building
 * the binding. A missing child ends in a NullPointerException that names its ID.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;

public final class ItemMessageBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvSystemTime;

  private ItemMessageBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvSystemTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvSystemTime = tvSystemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_base, parent, false);
    // Inflation passes false, so the view is added at most once, here. A true flag with a null
    // parent would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor. id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView tvSystemTime = rootView.findViewById(id);
      if (tvSystemTime == null) {
        break missingId;
      }

      return new ItemMessageBaseBinding((ConstraintLayout) rootView, flContent, tvSystemTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
