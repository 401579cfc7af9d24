/*
 * Wraps a PopupWindow so that, while it is showing, the host activity's whole window fades from
 * full opacity down to dimAlpha and then back up when it closes. Each show overload calls the
 * platform show first and then runs a 200 ms ValueAnimator that writes each animated value into
 * the activity window's alpha. dismiss runs the same fade in reverse. Background and outside-touch
 * settings are kept in step through backgroundDrawable, and the content view gets a back-key
 * handler that goes through the same dismiss. The context must be an Activity for the dimming cast
 * to succeed.
 */
package com.galnobex.app.view.popwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AlphaPopupWindow extends PopupWindow {
	protected Context context;//视图上下文环境

	/**
	 * Window alpha while the popup is shown; 0.8 leaves the activity at 80% opacity.
	 */
	private float dimAlpha = 0.8f;//暗度
	/**
	 * Cached so the drawable survives outside touch being switched off and on again;
	 * setOutsideTouchable only hands it to the superclass while touchable.
	 */
	private Drawable backgroundDrawable;

	public AlphaPopupWindow(Context context) {
		super(context);
		this.context = context;
		initDefaults();
	}

	private void initDefaults() {
		setAnimationStyle(android.R.style.Animation_Dialog);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The fade back always starts at dimAlpha and ends at 1.0, whatever alpha is in effect at
		// that moment.
		ValueAnimator valueAnimator = createDismissAnimator();
		valueAnimator.start();

	}

	public Context getContext() {
		return context;
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		this.backgroundDrawable = background;
		// Re-applying the current outside-touch flag is what passes the new drawable to the
		// superclass, or keeps the background null when outside touches are off.
		setOutsideTouchable(isOutsideTouchable());
	}

	@Override
	public void setContentView(View contentView) {
		if (contentView != null) {
			// A MeasureSpec value of 0 means UNSPECIFIED, so the view is measured at its natural
			// size and its measured width and height can be read before the popup is shown. A null
			// view is ignored and leaves the previous content in place.
			contentView.measure(0, 0);
			super.setContentView(contentView);

			bindBackKey(contentView);
		}
	}

	private void bindBackKey(View contentView) {
		if (contentView != null) {
			// Focusable in touch mode lets the content view receive key events. Back dismisses the
			// popup and is consumed, and any other key returns false so it propagates.
			contentView.setFocusable(true);
			contentView.setFocusableInTouchMode(true);
			contentView.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							dismiss();
							return true;
					}
					return false;
				}
			});
		}
	}

	@Override
	public void setOutsideTouchable(boolean touchable) {
		super.setOutsideTouchable(touchable);
		if (touchable) {
			// A transparent ColorDrawable stands in when none was set, so outside touches always
			// come with a non-null background.
			if (backgroundDrawable == null) {
				backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
			}
			super.setBackgroundDrawable(backgroundDrawable);
		} else {
			super.setBackgroundDrawable(null);
		}
	}


	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		ValueAnimator valueAnimator = createShowAnimator();
		valueAnimator.start();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		ValueAnimator valueAnimator = createShowAnimator();
		valueAnimator.start();

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		ValueAnimator valueAnimator = createShowAnimator();
		valueAnimator.start();

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		ValueAnimator valueAnimator = createShowAnimator();
		valueAnimator.start();
	}

	private void setWindowAlpha(float alpha) {
		Window window = ((Activity) getContext()).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = alpha;
		window.setAttributes(params);
	}

	private ValueAnimator createShowAnimator() {
		// For example, at the halfway point of the default accelerate-decelerate curve the window
		// alpha is 0.9.
		ValueAnimator animator = ValueAnimator.ofFloat(1.0f, dimAlpha);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float alpha = (float) animation.getAnimatedValue();
				setWindowAlpha(alpha);
			}
		});
		animator.setDuration(200);
		return animator;
	}

	private ValueAnimator createDismissAnimator() {
		ValueAnimator animator = ValueAnimator.ofFloat(dimAlpha, 1.0f);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float alpha = (float) animation.getAnimatedValue();
				setWindowAlpha(alpha);
			}
		});
		animator.setDuration(200);
		return animator;
	}
}
