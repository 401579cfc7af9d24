/*
 * Tests the beauty-setting entry on the me tab and the screens it opens. tapFaceSettingOnMeTab
 * logs in, shows tab 4, waits for the row with that text and clicks its parent. The screen that
 * follows depends on state the tests set. A call state of 1 refuses with a toast, ApiUrls.useMHui
 * set to true opens MHSDKActivity, and otherwise FaceSettingActivity opens with the shared local
 * video view and a frame observer on the RTC engine. Setup and teardown both reset the call state
 * to -1 and useMHui to false, because both are shared static state.
 */
package com.galnobex.app.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galnobex.app.AppTestBase;
import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.call.AgoraVideoManager;
import com.galnobex.app.face.FaceKt;
import com.galnobex.app.ui.main.MainActivity;
import com.meihu.beauty.utils.MhDataManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.agora.base.TextureBuffer;
import io.agora.base.VideoFrame;
import io.agora.rtc2.RtcStandIn;

/** The me tab's "美颜设置" entry (route in://faceSetting) and the beauty screens behind it. */
public class BeautySettingTest extends AppTestBase {

    private Application app;

    @Before
    public void grantCamera() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        AgoraCallProxy.getInstance().setCallState(-1);
        ApiUrls.useMHui = false;
    }

    /**
     * Resets the same shared values after each test, so a test that changed them cannot affect the
     * next.
     */
    @After
    public void idle() {
        AgoraCallProxy.getInstance().setCallState(-1);
        ApiUrls.useMHui = false;
    }

    /** Logs in, opens the me tab and taps its "美颜设置" menu row. */
    private MainActivity tapFaceSettingOnMeTab() {
        login("13800000020");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(4);
        View root = main.getWindow().getDecorView();
        ArrayList<View> rows = new ArrayList<>();
        waitFor(() -> {
            // findViewsWithText appends to rows, so the wait ends on the first pass after the me
            // tab has drawn the row.
            root.findViewsWithText(rows, "美颜设置", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        ((View) rows.get(0).getParent()).performClick();
        // Runs the click's posted work so that the started activity or the toast is there to
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void faceSettingShowsThePreviewWithTheBeautyObserver() {
        MainActivity main = tapFaceSettingOnMeTab();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<FaceSettingActivity> controller = Robolectric.buildActivity(FaceSettingActivity.class, next).setup();
        FaceSettingActivity screen = controller.get();
        assertFalse(screen.isFinishing());
        FrameLayout big = screen.findViewById(R.id.fl_big);
        // The preview shows the single local view held by AgoraVideoManager.
        assertSame(AgoraVideoManager.getInstance().getLocalView(), big.getChildAt(0));
        // the shared engine got the beauty frame observer: texture frames go through and are kept
        TextureBuffer buffer = new TextureBuffer(720, 1280, 7, new android.graphics.Matrix());
        VideoFrame frame = new VideoFrame(buffer, VideoFrame.SourceType.kFrontCamera, 90, 1L);
        // pushCaptureVideoFrame returns true when the observer passes the frame on; the buffer
        // being the same object shows it was kept, not replaced.
        assertTrue(RtcStandIn.pushCaptureVideoFrame(AgoraCallProxy.getInstance().getRtcEngine(), frame));
        assertSame(buffer, frame.getBuffer());

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsAreRefusedDuringACall() {
        // Call state 1 is the state an answered call has, set here before the tap.
        AgoraCallProxy.getInstance().setCallState(1);
        MainActivity main = tapFaceSettingOnMeTab();
        assertEquals("在通话中不能设置哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // a call that starts while the screen is being opened closes it before any preview
        FaceSettingActivity screen = Robolectric.buildActivity(FaceSettingActivity.class).setup().get();
        // Finishing before the preview is built leaves fl_big empty.
        assertTrue(screen.isFinishing());
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.fl_big)).getChildCount());
    }

    @Test
    public void meiHuDeviceOpensTheBeautySdkScreenWhichSavesItsValues() {
        ApiUrls.useMHui = true;
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = tapFaceSettingOnMeTab();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MHSDKActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MHSDKActivity> controller = Robolectric.buildActivity(MHSDKActivity.class, next).setup();
        // Setting up the screen creates the beauty manager; destroying the screen releases it, so
        // it reads null afterwards.
        assertNotNull(MhDataManager.getInstance().getMHBeautyManager());
        MhDataManager.getInstance().setMeiYanValue(40);
        controller.pause().stop().destroy();
        assertNull(MhDataManager.getInstance().getMHBeautyManager());
        // The in-memory value is zeroed before create, so reading 40 back shows create loaded the
        // value saved when the screen was destroyed.
        MhDataManager.getInstance().setMeiYanValue(0);
        MhDataManager.getInstance().create(app);
        assertEquals(40, MhDataManager.getInstance().getMeiYanValue());
    }

    @Test
    public void beautyToggleIsKept() {
        // The default of true means an absent key also reads true.
        assertTrue(MMKV.defaultMMKV().decodeBool("isFace", true));
        FaceKt.cancelFace();
        // MMKV is initialised again before each read, and the read still returns the value that
        // was just set.
        MMKV.initialize(app);
        assertFalse(MMKV.defaultMMKV().decodeBool("isFace", true));
        FaceKt.openFace();
        MMKV.initialize(app);
        assertTrue(MMKV.defaultMMKV().decodeBool("isFace", true));
    }
}
