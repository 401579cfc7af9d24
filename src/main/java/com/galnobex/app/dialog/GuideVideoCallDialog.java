/*
 * Home-page prompt that shows one user from a DialogVideoCallDetailBean: avatar, nick name, and
 * either the free-coupon count or the per-minute price. Tapping the call button closes the dialog
 * and asks for the video permissions through PermissionUtils. Only when they are granted does it
 * navigate to a video call with that user's id. A refusal shows the mic/camera permission tip
 * instead.
 */
package com.galnobex.app.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galnobex.app.R;
import com.galnobex.app.bean.guide.DialogVideoCallDetailBean;
import com.galnobex.app.call.CallConstants;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.PermissionUtils;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.ToastUtil;

/**
 * 首页视频通话引导：展示一位可视频的用户，"和TA视频聊聊" 走视频通话流程
 */
public class GuideVideoCallDialog extends BaseDialog {

    private final FragmentActivity mActivity;
    private final DialogVideoCallDetailBean data;

    public GuideVideoCallDialog(@NonNull FragmentActivity activity, DialogVideoCallDetailBean data) {
        super(activity);
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_video_call;
    }

    @Override
    protected float getWidthRatio() {
        return 0.8f;
    }

    @Override
    protected void initViews() {
        ImageLoadeUtils.loadImage(data.getAvatar(), (ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(data.getNick_name());
        ((TextView) findViewById(R.id.tv_hint)).setText(data.getFree_call_coupon() > 0
                ? "你有" + data.getFree_call_coupon() + "张免费视频券，和TA视频聊聊吧"
                : "视频通话 " + data.getVideo_price() + "金币/分钟");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_call).setOnClickListener(v -> {
            // The dialog is dismissed before the permission check starts. The permission callback
            // and the navigation therefore use mActivity, not the dialog, as their context.
            dismiss();
            PermissionUtils.checkVideoPermission(mActivity, granted -> {
                if (granted) {
                    RouterUtilKt.navCallVideo(mActivity, data.getUser_id());
                } else {
                    ToastUtil.showToast(CallConstants.micCameraPermissionTip);
                }
            });
        });
    }
}
