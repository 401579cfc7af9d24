/*
 * Binds FastFloatBoxView's waveView and mIvHead through ButterKnife, and fails if either id is
 * missing under the source view; unbind nulls both fields.
 */
package com.galnobex.app.ui.fastMatch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnobex.app.R;
import com.galnobex.app.view.CirImageView;
import com.galnobex.app.view.ExtendWaveView;

public class FastFloatBoxView_ViewBinding implements Unbinder {
  private FastFloatBoxView target;

  @UiThread
  public FastFloatBoxView_ViewBinding(FastFloatBoxView target) {
    // The one-argument form uses the box itself as the lookup root; initUI binds with contentView
    // as the source instead.
    this(target, target);
  }

  @UiThread
  public FastFloatBoxView_ViewBinding(FastFloatBoxView target, View source) {
    this.target = target;

    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", ExtendWaveView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastFloatBoxView target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.mIvHead = null;
  }
}
