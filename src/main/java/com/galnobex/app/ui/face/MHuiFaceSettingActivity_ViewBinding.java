/*
 * Connects MHuiFaceSettingActivity to its layout through ButterKnife. The constructor looks up the
 * localVideoView SurfaceView as flBig and routes taps on iv_back to onClick through a debouncing
 * listener. unbind clears the field and the listener.
 */
package com.galnobex.app.ui.face;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnobex.app.R;

public class MHuiFaceSettingActivity_ViewBinding implements Unbinder {
  private MHuiFaceSettingActivity target;

  private View viewIvBack;

  @UiThread
  public MHuiFaceSettingActivity_ViewBinding(MHuiFaceSettingActivity target) {
    // With no explicit root, views are looked up under the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHuiFaceSettingActivity_ViewBinding(final MHuiFaceSettingActivity target, View source) {
    this.target = target;

    View view;
    // flBig is bound to the localVideoView id here, and setVideoPerview attaches the local video
    // canvas to it.
    target.flBig = Utils.findRequiredViewAsType(source, R.id.localVideoView, "field 'flBig'", SurfaceView.class);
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
    MHuiFaceSettingActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBig = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
