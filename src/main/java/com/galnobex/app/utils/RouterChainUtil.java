package com.galnobex.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.DeviceUtils;
import com.galnobex.app.callback.CallBack;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback.MyServerException;
import com.galnobex.app.dialog.IdentityTipDialog;
import com.galnobex.app.ui.account.activity.MyNewAccountActivity;
import com.galnobex.app.ui.dynamic.activity.UserDynamicActivity;
import com.galnobex.app.ui.face.FaceSettingActivity;
import com.galnobex.app.ui.face.MHSDKActivity;
import com.galnobex.app.ui.identity.IdentityCenterActivity;
import com.galnobex.app.ui.me.activity.ChargeSettingActivity;
import com.galnobex.app.ui.me.activity.HelpCenterActivity;
import com.galnobex.app.ui.me.activity.MyAttentionActivity;
import com.galnobex.app.ui.me.activity.MyFansActivity;
import com.galnobex.app.ui.me.activity.MyVisitorActivity;
import com.galnobex.app.ui.me.activity.PrivacySettingActivity;
import com.galnobex.app.ui.me.activity.SettingActivity;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.message.activity.ChatActivity;
import com.galnobex.app.ui.message.activity.FeedBackActivity;
import com.galnobex.app.ui.message.activity.SayHelloSettingActivity;
import com.galnobex.app.ui.redPack.EveryRedPackActivity;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.ui.wechat.WeChatCustomerActivity;
import com.galnobex.app.ui.youthmode.YouthModeActivity;

public class RouterChainUtil {
    public static void parseChain(Activity activity, String address) {
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("无效路由地址~");
        } else {
            if (address.startsWith("in://")) {
                if (address.equals("in://myAttentionList")) {
                    activity.startActivity(new Intent(activity, MyAttentionActivity.class));
                    UmEvent.onEventObject("me_followers", "我的-关注", "关注");
                } else if (address.equals("in://myFansList")) {
                    activity.startActivity(new Intent(activity, MyFansActivity.class));
                    UmEvent.onEventObject("me_fans", "我的-粉丝", "粉丝");
                } else if (address.equals("in://myVisitorList")) {
                    activity.startActivity(new Intent(activity, MyVisitorActivity.class));
                    UmEvent.onEventObject("me_visitors", "我的-访客", "访客");
                } else if (address.equals("in://taskCenter")) {
                    EveryRedPackActivity.toActivity();
                    UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
                } else if (address.equals("in://myAccount")) {
                    MyNewAccountActivity.toActivity();
                    UmEvent.onEventObject("me_account", "我的-账户", "账户");
                } else if (address.equals("in://identifyCenter")) {
                    activity.startActivity(new Intent(activity, IdentityCenterActivity.class));
                } else if (address.equals("in://rechargeCenter")) {
                    activity.startActivity(new Intent(activity, TopUpMoneyActivity.class));
                    UmEvent.onEventObject("me_pay", "我的-充值", "充值");
                } else if (address.equals("in://inviteShare")) {

                    // The invite link comes from the stored profile, and getMyInfo returns null
                    // when none is stored, so this route needs a saved user.
                    Intent intent = new Intent(activity, CommonWebViewActivity.class);
                    intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                    intent.putExtra("title", "邀请有奖");
                    activity.startActivity(intent);
                    UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");

                } else if (address.equals("in://myPriceSetting")) {
                    // Nothing opens here directly; the screen is chosen only after the identity
                    // request answers.
                    toPriceSetting(activity);
                } else if (address.equals("in://sayHelloSetting")) {
                    ActivityUtils.startActivity(SayHelloSettingActivity.class);

                } else if (address.equals("in://privacySetting")) {
                    ActivityUtils.startActivity(PrivacySettingActivity.class);

                } else if (address.equals("in://faceSetting")) {
                    // The DeviceUtils flag picks which of the two face-setting screens opens.
                    if (DeviceUtils.INSTANCE.isUseMHui()) {
                        MHSDKActivity.Companion.launch(activity);
                    } else {
                        FaceSettingActivity.toActivity(activity);
                    }
                } else if (address.equals("in://youthModeSetting")) {
                    ActivityUtils.startActivity(YouthModeActivity.class);

                } else if (address.equals("in://contactKefu")) {

                    // Opens chat with the fixed ApiUrls.IM_KEFU_ACCOUNT passed under the
                    // "im_account" extra.
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("im_account", ApiUrls.IM_KEFU_ACCOUNT);
                    activity.startActivity(intent);


                } else if (address.equals("in://helpCenter")) {
                    HelpCenterActivity.toActivity();


                } else if (address.equals("in://settingCenter")) {
                    ActivityUtils.startActivity(SettingActivity.class);

                } else if (address.equals("in://weixinkefu")) {
                    ActivityUtils.startActivity(WeChatCustomerActivity.class);

                } else if (address.equals("in://myDynamicList")) {
                    // This route logs its event before navigating. The user id also comes from the
                    // stored profile, so it needs a saved user.
                    UmEvent.onEventObject("ud_moments", "主页-更多动态", "更多动态");
                    UserDynamicActivity.toActivity(activity, Shareds.getInstance().getMyInfo().getUser_id());

                } else if (address.equals("in://myFeedBack")) {
                    ActivityUtils.startActivity(FeedBackActivity.class);
                    UmEvent.onEventObject("me_feed_back", "我的-意见投诉", "意见投诉");
                } else if (address.equals("in://rechargeCenterHs")) {
                    // Opens a payment dialog instead of a screen, passing null and 6 straight
                    // through to RouterUtilKt.showFastPayDialog.
                    RouterUtilKt.showFastPayDialog(activity, null, 6);
                } else {
                    ToastUtil.showToast("暂不支持此路由地址~");
                }
            }
        }
    }

    /**
     * On success it opens ChargeSettingActivity. On a server failure with code 400005 or 400006 it
     * shows IdentityTipDialog. Any other failure, including a non-server exception or a null one,
     * still opens ChargeSettingActivity, so only those two codes keep the user off the settings
     * screen.
     */
    private static void toPriceSetting(final Activity mActivity) {
        IsIdentity(mActivity, new CallBack<Boolean>() {
            @Override
            public void onFail(Throwable e) {
                if (e != null && e instanceof MyServerException) {
                    switch (((MyServerException) e).getCode()) {
                        case 400005:
                        case 400006:
                            IdentityTipDialog dialog = new IdentityTipDialog(mActivity);
                            dialog.show();
                            break;
                        default: {
                            Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        }
                    }
                } else {
                    Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                Intent intent = new Intent(mActivity, ChargeSettingActivity.class);
                mActivity.startActivity(intent);
            }
        });
        // Logged as soon as the request is sent, before its result is known, so it counts taps
        // rather than screens actually opened.
        UmEvent.onEventObject("me_feessettings", "我的-收费设置", "收费设置");//收费设置

    }


    /**
     * Shows the shared loading dialog, then POSTs to USER_IDENTITY_URL. The response body is never
     * read; success is reported as a fixed true.
     */
    private static void IsIdentity(final Activity activity, final CallBack<Boolean> callBack) {
        LoadingDialogUtil.getInstance().showLoadingDialog(activity);
        // Tagging with the activity lets OkGo cancel this request by that tag.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_IDENTITY_URL).tag(activity)
                .execute(
                        new JsonCallback<LzyResponse<CommonBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                                LoadingDialogUtil.getInstance().closeCallMsgDialog();
                                // Success reaches the callback only while the activity is still
                                // alive. If the activity has closed, the dialog is still dismissed
                                // but the callback is dropped.
                                if (!activity.isDestroyed() && !activity.isFinishing()) {
                                    callBack.onSuccess(true);
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<CommonBean>> response) {
                                LoadingDialogUtil.getInstance().closeCallMsgDialog();
                                // The error path forwards without a liveness check. getException
                                // may not be a MyServerException, and toPriceSetting handles that
                                // case as an ordinary failure.
                                callBack.onFail(response.getException());
                            }
                        });
    }

}
