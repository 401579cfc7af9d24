/*
 * Wraps the beauty_activity layout so callers get its video surface without their own lookups.
 * inflate builds the layout detached, optionally adds it to the parent, then calls bind. bind
 * checks the single required child and casts the root to FrameLayout. When the surface is absent,
 * bind throws a NullPointerException naming the id.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;

/**
 * Binds R.layout.beauty_activity: a FrameLayout root holding the required localVideoView
 * SurfaceView.
 */
public final class BeautyActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. A layout whose root is not a FrameLayout fails at the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView localVideoView;

  private BeautyActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView localVideoView) {
    this.rootView = rootView;
    this.localVideoView = localVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens on the next lines, and then
    // only when attachToParent is true and the parent is non-null.
    View root = inflater.inflate(R.layout.beauty_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyActivityBinding bind(@NonNull View rootView) {
    int id;
    // With one child the label block either returns the binding or falls through to the error,
    // with id still holding localVideoView.
    missingId: {
      id = R.id.localVideoView;
      SurfaceView localVideoView = (SurfaceView) rootView.findViewById(id);
      if (localVideoView == null) {
        break missingId;
      }

      return new BeautyActivityBinding((FrameLayout) rootView, localVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
