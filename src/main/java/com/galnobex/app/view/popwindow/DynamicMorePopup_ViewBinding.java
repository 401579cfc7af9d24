/*
 * Connects DynamicMorePopup to its layout for ButterKnife. The constructor looks up each bound
 * view in source and stores llt, delete and attention in the target's fields. It also attaches
 * debouncing click listeners to delete, attention, report and cancel, all of which forward to
 * target.onClick. The listener views are kept here as well, so unbind can detach them and null
 * every field it set.
 */
package com.galnobex.app.view.popwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class DynamicMorePopup_ViewBinding implements Unbinder {
  private DynamicMorePopup target;

  private View deleteView;
  private View attentionView;
  private View reportView;
  private View cancelView;

  @UiThread
  public DynamicMorePopup_ViewBinding(DynamicMorePopup target) {
    // The popup is itself a View, so it serves as the source for the lookups.
    this(target, target);
  }

  @UiThread
  public DynamicMorePopup_ViewBinding(final DynamicMorePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field or
    // method in that error.
    target.llt = Utils.findRequiredView(source, R.id.llt, "field 'llt'");
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = view;
    deleteView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onClick'");
    // castView checks that the attention view is a TextView before assigning it to the typed
    // field.
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMorePopup target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt = null;
    target.delete = null;
    target.attention = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
