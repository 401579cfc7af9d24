/*
 * Same popup base as the dimming variant but without any window alpha animation: the show and
 * dismiss overrides only delegate to PopupWindow. The constructors choose either wrap-content size
 * or an explicit width and height. Both make the popup focusable and dismissable by outside touch,
 * and both use the dialog animation. backgroundDrawable is cached so that a background is attached
 * only while outside touches are enabled, and any content view gets a back-key handler that
 * dismisses the popup.
 */
package com.galnobex.app.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 基础pop
 * 
 */
public class BasePopupWindow extends PopupWindow {
	protected Context context;//视图上下文环境

	private float dimAlpha = 0.8f;//暗度
	private Drawable backgroundDrawable;

	public BasePopupWindow(Context context) {
		super(context);
		this.context = context;
		initDefaults();
	}

	public BasePopupWindow(Context context, int width, int height) {
		super(context);
		this.context = context;
		// Unlike the one-argument constructor, size comes from the caller, for example
		// MATCH_PARENT (-1) or a pixel value.
		initSize(width, height);
	}

	private void initDefaults() {
		setAnimationStyle(android.R.style.Animation_Dialog);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
	}

	private void initSize(int width, int height) {
		setAnimationStyle(android.R.style.Animation_Dialog);
		setHeight(height);
		setWidth(width);
		setOutsideTouchable(true);
		setFocusable(true);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		this.backgroundDrawable = background;
		// Re-running setOutsideTouchable applies the stored drawable now, or keeps the background
		// null if outside touches are off.
		setOutsideTouchable(isOutsideTouchable());
	}

	@Override
	public void setContentView(View contentView) {
		if (contentView != null) {
			// measure(0, 0) uses UNSPECIFIED specs, so the content's natural size is known before
			// showing; null content is ignored.
			contentView.measure(0, 0);
			super.setContentView(contentView);

			bindBackKey(contentView);
		}
	}

	private void bindBackKey(View contentView) {
		if (contentView != null) {
			contentView.setFocusable(true);
			// Focus in touch mode is required for the key listener to see the back key. Back
			// dismisses and is consumed, and other keys return false.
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
			// A default transparent background is used when the popup is touchable and none was
			// supplied.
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
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
	}

}
