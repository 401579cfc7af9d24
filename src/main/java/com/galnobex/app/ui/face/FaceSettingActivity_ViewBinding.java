/*
 * Connects FaceSettingActivity to its layout through ButterKnife. The constructor fills flBig and
 * routes taps on iv_back to the activity's onClick through a debouncing listener. unbind clears
 * those references so the activity is no longer reachable from this object.
 */
package com.galnobex.app.ui.face;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class FaceSettingActivity_ViewBinding implements Unbinder {
  private FaceSettingActivity target;

  private View viewIvBack;

  @UiThread
  public FaceSettingActivity_ViewBinding(FaceSettingActivity target) {
    // With no explicit root, views are looked up under the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceSettingActivity_ViewBinding(final FaceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.flBig = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'flBig'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceSettingActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBig = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
