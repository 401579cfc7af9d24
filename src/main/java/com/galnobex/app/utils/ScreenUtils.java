/*
 * Pixel and screen helpers. They convert between dp, sp and px using display density, read screen
 * and window sizes, size ImageViews for a bitmap, place a popup beside an anchor view and run a
 * cached check for tall-aspect screens. The methods are independent, except that
 * calculatePopWindowPos and setImageViewMathParent read sizes through getScreenHeight and
 * getScreenWidth.
 */
package com.galnobex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galnobex.app.MyApplication;

public class ScreenUtils {
    /**
     * Returns {x, y} screen coordinates for the popup: right-aligned to the screen edge, and
     * placed below the anchor when it fits, otherwise above. Example: screen height 2000, anchor
     * top 1700, anchor height 100, popup 300 tall. The space below is 200, which is less than 300,
     * so y = 1700 - 300 = 1400.
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        int screenWidth = getScreenWidth(anchorView.getContext());
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size even
        // before it is attached.
        contentView.measure(0, 0);
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popWidth;
            windowPos[1] = anchorLoc[1] - popHeight;
        } else {
            windowPos[0] = screenWidth - popWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * Sets the view's layout size to percent of the bitmap size, truncated: percent 0.5 on a
     * 400x300 bitmap gives 200x150. The view must already have layout params.
     */
    public static void changeBitmapSize(double percent, Bitmap bitmap, ImageView imageView) {
        if (bitmap == null) {
            return;
        }
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        lp.height = (int) (bitmap.getHeight() * percent);
        lp.width = (int) (bitmap.getWidth() * percent);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(lp);
        imageView.setImageBitmap(bitmap);
    }

    public static int dip2px(Context appContext, float dpValue) {
        if (appContext == null) {
            return 0;
        }
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, giving 28px. A null
        // context yields 0.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转为px
     */
    public static int dipToPx(Context context, int dipValue) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Unlike dip2px this truncates, so 10dp at density 2.75 gives 27px, and the context must
        // not be null.
        return (int) (dipValue * context.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        // getMetrics on the default display reports the app-usable area, which can exclude system
        // bars. It may therefore be smaller than the real size read in isAllScreenDevice.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context appContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取当前窗口的高度
     */
    public static final int getWindowsHeight(Activity context) {
        // Reads through the activity's own WindowManager, with the same app-usable metrics as
        // getScreenHeight.
        DisplayMetrics sDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(sDisplayMetrics);
        return sDisplayMetrics.heightPixels;
    }

    /**
     * 获取当前窗口的宽度
     */
    public static final int getWindowsWidth(Activity context) {
        DisplayMetrics sDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(sDisplayMetrics);
        return sDisplayMetrics.widthPixels;
    }

    // 是否全面屏
    private static volatile boolean mHasCheckAllScreen;

    private static volatile boolean mIsAllScreenDevice;

    /**
     * Judges the screen by its real-size ratio, long side over short side, so orientation does not
     * matter. 1080x2340 gives about 2.17, at least 1.97, so true; 1080x1920 gives about 1.78, so
     * false.
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        boolean isAllScreen = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Returns before caching, so this branch is re-evaluated on every call.
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                isAllScreen = true;
            }
        }
        // The result is written before the flag. With both fields volatile, a thread that reads
        // the flag as true also sees the result. A null WindowManager caches false.
        mIsAllScreenDevice = isAllScreen;
        mHasCheckAllScreen = true;
        return isAllScreen;
    }


    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context appContext, float pxValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 28px at density 2.75 is 10.18 + 0.5, which truncates to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置ImageView宽度铺满屏幕，高度按图片比例计算
     */
    public static void setImageViewMathParent(Context context, ImageView view, Bitmap bitmap) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        int sw = getScreenWidth(context);
        int sh = (int) (sw / (width / height));
        params = view.getLayoutParams();
        params.height = sh;
        params.width = sw;
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setAdjustViewBounds(true);
        view.setLayoutParams(params);
        view.setImageBitmap(bitmap);
    }

    /**
     * 根据分辨率将sp的单位转换为px
     */
    public static int sp2px(int sp) {
        // Uses the application's display metrics, so the user's font scale applies; the float
        // result is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                MyApplication.getInstance().getResources().getDisplayMetrics());
    }
}
