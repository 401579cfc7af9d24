/*
 * Wraps R.layout.activity_friends: a close icon, a MagicIndicator and a ViewPager2 under a
 * LinearLayout root. Callers either inflate it here or pass an already inflated view to bind. bind
 * checks the three required children in order and returns a binding only when every one exists.
 * Otherwise it throws, naming the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galnobex.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Interface for safer and easier access to views and resources.
 * <p>
 * This class provides access to the views of a layout file,
 * so they can be referenced in a type-safe way in source code.
 */
public final class ActivityFriendsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type comes from the cast in bind, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, so the root gets the parent's layout params.
    // It is then added to the parent only when asked; a true flag with a null parent cannot be
    // added.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that came back
    // null. For example, if view_pager is missing, close and magic_indicator pass and the message
    // names view_pager.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFriendsBinding((LinearLayout) rootView, close, magicIndicator, viewPager);
    }
    // Reached only through a break above, since a successful lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
