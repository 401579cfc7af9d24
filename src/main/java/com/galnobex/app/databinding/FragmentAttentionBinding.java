/*
 * Gives typed access to R.layout.fragment_attention: a RecyclerView and a TextView under a
 * FrameLayout root. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass it to bind. bind resolves both children in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;

/**
 * Interface for safer and easier access to views and resources.
 * <p>
 * This class provides access to the views of a layout file,
 * so they can be referenced in a type-safe way in source code.
 */
public final class FragmentAttentionBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root must be a FrameLayout or bind fails with
   * a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNull;

  private FragmentAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The view is added by hand afterwards,
    // which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked before tv_null. If both are missing, the error names recycler_view,
    // because id holds the last id tried when the break runs.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      return new FragmentAttentionBinding((FrameLayout) rootView, recyclerView, tvNull);
    }
    // Builds the message from the resource name of the failing id, e.g. one ending in tv_null when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
