/*
 * Gives typed access to the three TextViews of the dialog_accost_note layout under a
 * RoundLinearLayout root. inflate produces the tree and passes its root to bind. bind looks up
 * tv_cancel, tv_content and tv_to_pay in that order and returns a binding only if all three exist;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.galnobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnobex.app.R;
import com.galnobex.app.view.RoundLinearLayout;

public final class DialogAccostNoteBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToPay;

  /**
   * Private; bind is the only caller and passes only non-null views, so the fields need no further
   * checks.
   */
  private DialogAccostNoteBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccostNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the root is neither attached
    // nor given LayoutParams from a parent.
    View root = inflater.inflate(R.layout.dialog_accost_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccostNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = (TextView) rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      return new DialogAccostNoteBinding((RoundLinearLayout) rootView, tvCancel, tvContent,
          tvToPay);
    }
    // The message carries the resource name of id, for example ending in id/tv_to_pay when only
    // that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
