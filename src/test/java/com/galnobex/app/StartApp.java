/*
 * Resolves the launcher activity that the package manager lists for the app's own package, runs it
 * through its full lifecycle and drains the main looper. It then picks what the user sees: the
 * latest dialog if it is showing, otherwise the top activity's window. It prints that screen's
 * class and every visible non-empty text of the activity and the dialog, and renders the activity
 * at 1080×1920, with the dialog dimmed and centred over it, into a PNG.
 */
package com.galnobex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): boots the app from its manifest and launcher under Robolectric with the API
 * server stand-in running, prints the screen that shows and its visible texts, and saves it as
 * target/start-screen.png. Not a test of its own: surefire runs it only when named with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching activity; a manifest with no launcher activity makes it
        // throw IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Robolectric.buildActivity(cls, launcher).setup();
        // Runs the work queued during setup, so dialogs or activities started from onCreate or
        // onResume exist before the screen is chosen.
        shadowOf(Looper.getMainLooper()).idle();

        // The top activity can differ from the launched one when the launcher starts another
        // activity on its way.
        Activity top = ActivityUtils.getTopActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        System.out.println("Screen: " + top.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " with dialog " + dialog.getClass().getName() : ""));
        List<String> texts = new ArrayList<>();
        // The activity's texts come first and the dialog's after, so the list reads from the lower
        // window to the upper one.
        collectTexts(top.getWindow().getDecorView(), texts);
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // The activity is always drawn as the background, even when a dialog is the chosen screen;
        // measuring and laying it out by hand gives it the bitmap's fixed size.
        View root = top.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // screen differs from root only when a showing dialog was chosen, so only then is an
        // overlay drawn.
        if (screen != root) {
            // AT_MOST lets the dialog wrap its content, at most 960 px wide, instead of filling
            // the whole bitmap.
            screen.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
            canvas.drawARGB(0x66, 0, 0, 0);
            // Centres the dialog: one measured at 960×600 is shifted by (1080−960)/2 = 60 and
            // (1920−600)/2 = 660.
            canvas.translate((1080 - screen.getMeasuredWidth()) / 2f, (1920 - screen.getMeasuredHeight()) / 2f);
            screen.draw(canvas);
        }
        // The relative path resolves against the working directory, and each run overwrites the
        // file; FileOutputStream throws if the target directory is absent.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that skips a whole subtree once a view is not VISIBLE, so texts in hidden
     * containers are left out. TextView subclasses count too, and line breaks become spaces so
     * each text prints on one line.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
