/*
 * Shows a full-screen local camera preview for face settings, only while no call is in progress.
 * toActivity checks the call state and the video permission, then starts either MHSDKActivity or
 * this screen, depending on DeviceUtils.isUseMHui(). init runs setVideoPerview, which creates the
 * engine, opens the preview and moves the local SurfaceView into flBig. finish closes the preview
 * and leaves the channel only when the call state is still -1, so a call started in the meantime
 * is not touched.
 */
package com.galnobex.app.ui.face;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnobex.app.DeviceUtils;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.call.AgoraVideoManager;
import com.galnobex.app.utils.PermissionUtils;
import com.galnobex.app.utils.StatusBarUtils;
import com.galnobex.app.utils.ToastUtil;

public class FaceSettingActivity extends BaseActivity {


    @BindView(R.id.fl_big)
    FrameLayout flBig;


    private void setVideoPerview() {
        // A state other than -1 is treated as busy, so the screen finishes at once and skips all
        // engine and view setup.
        if (AgoraCallProxy.getInstance().getCallState() != -1) {//不在空闲状态
            ToastUtil.showToast("在通话中不能设置哦");
            finish();
            return;
        }
        AgoraCallProxy.getInstance().createEngine();

        AgoraVideoManager.getInstance().setFaceLocal();
        AgoraCallProxy.getInstance().openPerView(true);
        SurfaceView localView = AgoraVideoManager.getInstance().getLocalView();
        if(localView != null){
            // flBig is cleared and localView is detached from any earlier parent first, because
            // Android's addView throws if the child still has a parent.
            flBig.removeAllViews();
            AgoraVideoManager.getInstance().removeViewParent(localView);
            flBig.addView(localView);
        }
    }


    public static void toActivity(final Context context) {
        // Same busy check as in setVideoPerview, done here so that no permission prompt or
        // activity start happens during a call.
        if (AgoraCallProxy.getInstance().getCallState() != -1) {//不在空闲状态
            ToastUtil.showToast("在通话中不能设置哦");
            return;
        }
        // The context must be a FragmentActivity or this cast throws; aBoolean is never read, so
        // the callback starts a screen with whatever result it is given.
        PermissionUtils.checkVideoPermission((FragmentActivity) context, new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (DeviceUtils.INSTANCE.isUseMHui()) {
                    final Intent intent = new Intent(context, MHSDKActivity.class);
                    context.startActivity(intent);
                } else {

                    final Intent intent = new Intent(context, FaceSettingActivity.class);
                    context.startActivity(intent);

                }
            }
        });

    }


    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish(); the engine null check covers the case where
        // setVideoPerview returned before createEngine was reached.
        if (AgoraCallProxy.getInstance().getCallState() == -1 && AgoraCallProxy.getInstance().getRtcEngine() != null) {
            AgoraCallProxy.getInstance().openPerView(false);
            AgoraCallProxy.getInstance().getRtcEngine().leaveChannel();
        }

    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setVideoPerview();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_setting;
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
