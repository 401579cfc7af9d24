/*
 * Runs the login entry screen, where a consent checkbox gates four routes: QQ, WeChat, one-key
 * phone login and a separate phone-login screen. QQ and WeChat go through UMShareAPI to obtain an
 * openid, which socialLogin posts to the server; one-key login opens the OneKeyLoginManager auth
 * page, and a token from its result is sent by authQuick. Both server paths store the token, user
 * info and IM credentials in Shareds, then open MainActivity or, when fix_profile is nonzero,
 * LoginSupplyInfoActivity. init also sets up the tappable agreement text and, while a
 * first-install flag is set, posts a first-install report.
 */
package com.galnobex.app.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.bean.login.LoginPhoneStatusBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.AgreePrivacyDialog;
import com.galnobex.app.ui.entrance.AuthThemeConfig;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.StatusBarUtils;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.UmEvent;
import com.galnobex.app.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import d.l.b.a_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserActivity extends BaseActivity {


    /**
     * Its selected state is the consent flag: isNoAgreePrivate reads it, and the consent dialog's
     * OK sets it.
     */
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Receives the token pulled from the one-key result by toAutoLogin and exchanges it at
     * FLASH_LOGIN for a session.
     */
    private void authQuick(String loginNetAgent) {

        UmEvent.onEventObject("login_onekey", "一键登录", "登录");
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.FLASH_LOGIN)
                .params("flash_token", loginNetAgent)
                .execute(loginCallback());
    }

    /**
     * Handles a LoginBean answer (FLASH_LOGIN here, PHONE_LOGIN in LoginPhoneActivity): stores the
     * session and opens the next screen.
     */
    static JsonCallback<LzyResponse<LoginBean>> loginCallback() {
        return new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        // Failure only shows a toast; the auth page is left open.
                        ToastUtil.showToast("登录失败~");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {

                        // A null response or missing data stops here with a toast, before any
                        // stored state changes.
                        if (response == null || response.body().data == null) {
                            ToastUtil.showToast("解析数据失败~");
                            return;
                        }
                        // Session values are written before navigation starts; a null im_info
                        // stores empty strings for both IM values.
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        // fix_profile 0 leads to MainActivity; any other value opens the
                        // profile-completion screen.
                        if (response.body().data.getFix_profile() == 0) {// 默认不显示填写个人信息界面
                            UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                            // Started from the application context, which Android only allows with
                            // FLAG_ACTIVITY_NEW_TASK because there is no calling activity.
                            Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_AUTO, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_AUTO_NAME);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }

                };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    /**
     * Spans cover [7,15) and [16,22): the seven-character lead-in takes indices 0 to 6, the first
     * title with its brackets takes 7 to 14, the joining character is 15, and the second title
     * with brackets takes 16 to 21. Changing the text means recomputing these offsets.
     */
    private SpannableStringBuilder getClickableSpan() {
        SpannableStringBuilder styles = new SpannableStringBuilder("我已阅读并同意《用户注册协议》和《隐私政策》");
        styles.setSpan(new ProtocolSpan(0), 7, 15, 33);
        styles.setSpan(new ProtocolSpan(1), 16, 22, 33);
        return styles;
    }

    /**
     * A null ivCheck counts as not agreed, so every route then asks for consent.
     */
    private boolean isNoAgreePrivate() {
        return ivCheck == null || !ivCheck.isSelected();
    }

    /**
     * Any loginType other than "weixin" maps to QQ; the same string is later sent to the server as
     * the provider.
     */
    private void loginOther(final String loginType) {
        SHARE_MEDIA platform;
        if (loginType.equals("weixin")) {
            platform = SHARE_MEDIA.WEIXIN;
        } else {
            platform = SHARE_MEDIA.QQ;
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The platform's result map supplies openid, which is forwarded with the original
                // loginType.
                String openid = data.get("openid");
                socialLogin(loginType, openid);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors are handed to the shared error display; cancel and start do nothing.
                Utils.showUMShareError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });

    }

    private void oneKeyAutoPhone() {
        // The same AuthThemeConfig result is supplied for both theme arguments.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthThemeConfig.getConfig(), AuthThemeConfig.getConfig());
        // The first listener only shows a status message; the second passes every login result to
        // toAutoLogin.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(final int code, final String result) {
                a_2.d("   getOneKeyLoginStatus  code = " + code + ",  result = " + result);
                // Code 1000 or an empty result produce no message here; any other result is parsed
                // and its inner description is shown as a toast.
                if (1000 == code || TextUtils.isEmpty(result)) {
                    return;
                }
                LoginPhoneStatusBean bean = new Gson().fromJson(result, LoginPhoneStatusBean.class);
                if (bean != null) {
                    ToastUtil.showToast(bean.getInnerDesc());
                }
            }

        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(final int code, final String result) {
                a_2.d("   getOneKeyLoginStatus  code = " + code + ",  result = " + result);
                toAutoLogin(code, result);
            }
        });
    }

    /**
     * What OK and cancel do is decided entirely by the caller's listener.
     */
    private void showPrivateDialog(AgreePrivacyDialog.AgreeDialogListener agreeDialogListener) {
        AgreePrivacyDialog dialog = new AgreePrivacyDialog(this);
        dialog.setOnItemClickListener(agreeDialogListener);
        dialog.show();
    }

    private void socialLogin(final String provider, final String openid) {
        // Tagged with this activity so the request can be cancelled by that tag.
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.SOCIAL_LOGIN)
                .params("provider", provider)
                .params("openid", openid)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onStart and onFinish bracket the request with the loading dialog, so it
                        // closes on both success and failure.
                        closeLoadingDialog();
                    }

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // A response that arrives after the activity is gone is ignored, leaving
                        // the stored login state untouched.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        a_2.d(" onSuccess -->> ", response.body().data.getUser_info());
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        // Same branch as in authQuick, but navigation goes through
                        // MainActivity.toActivity.
                        if (response.body().data.getFix_profile() == 0) {// 默认不显示填写个人信息界面
                            MainActivity.toActivity();
                        } else {
                            ActivityUtils.startActivity(LoginSupplyInfoActivity.class);
                        }
                        UmEvent.onEventObject(UmEvent.LOGIN_SUCCESS, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_SUCCESS_NAME);
                        // Closes this login screen once the next screen has been started.
                        finish();
                    }

                });
    }

    /**
     * Code 1000 parses result as JSON and forwards its "token" string to authQuick; a parse
     * failure is only printed. Any other code with a non-empty result shows that result's inner
     * description as a toast.
     */
    private void toAutoLogin(int code, String result) {

        if (1000 == code) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                authQuick(object.getString("token"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (!TextUtils.isEmpty(result)) {
            LoginPhoneStatusBean bean = new Gson().fromJson(result, LoginPhoneStatusBean.class);
            if (bean != null) {
                ToastUtil.showToast(bean.getInnerDesc());
            }
        }
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(this);
        tvNote.setText(getClickableSpan());
        // A zero-alpha ARGB value makes any hint text invisible.
        tvNote.setHintTextColor(Color.parseColor("#00000000"));
        // LinkMovementMethod is what routes taps on the text to the ProtocolSpan regions.
        tvNote.setMovementMethod(LinkMovementMethod.getInstance());
        // The flag defaults to true and becomes false only after a successful FIRST_INSTALL
        // response, so a failed report is tried again on a later launch.
        if (SPUtils.getInstance().getBoolean("first_install", true)) {
            // The interval equals the 2000 ms duration, so onTick runs once at start and the
            // report is posted once per run; onFinish does nothing.
            CountDownTimer countDownTimer = new CountDownTimer(2000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    OkGo.<LzyResponse>post(ApiUrls.FIRST_INSTALL).execute(new JsonCallback<LzyResponse>() {

                        @Override
                        public void onSuccess(Response<LzyResponse> response) {
                            SPUtils.getInstance().put("first_install", false);
                        }
                    });
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI, after the base class handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_wechat, R.id.tv_login_phone, R.id.tv_qq, R.id.fl_login_auto_phone, R.id.iv_check})
    public void onClick(View view) {
        // Each login route first returns if ClickUtils.isFastClick returns false. If the box is
        // unchecked, it then shows the consent dialog, whose OK checks the box and continues the
        // same route; cancel changes nothing.
        switch (view.getId()) {
            case R.id.iv_check:
                // Only toggles consent; no login starts from the checkbox.
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            case R.id.tv_qq:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.AgreeDialogListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            loginOther("qq");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    return;
                }
                loginOther("qq");
                break;
            case R.id.tv_wechat:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.AgreeDialogListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            loginOther("weixin");
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
                    return;
                }
                loginOther("weixin");
                break;
            case R.id.fl_login_auto_phone:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.AgreeDialogListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            oneKeyAutoPhone();

                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
                    return;
                }
                oneKeyAutoPhone();

                break;
            // Phone login opens LoginPhoneActivity from the application context with
            // FLAG_ACTIVITY_NEW_TASK; this screen stays open.
            case R.id.tv_login_phone:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isNoAgreePrivate()) {
                    showPrivateDialog(new AgreePrivacyDialog.AgreeDialogListener() {
                        @Override
                        public void onClickOk() {
                            ivCheck.setSelected(true);
                            Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
                    return;
                }
                Intent intent = new Intent(MyApplication.getInstance(), LoginPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Static span that holds no activity reference; it opens CommonWebViewActivity from the
     * application context with a "url" extra.
     */
    public static class ProtocolSpan extends ClickableSpan {

        private int kind;

        public ProtocolSpan(int kind) {
            this.kind = kind;
        }

        @Override
        public void onClick(@NonNull View widget) {
            a_2.d(" onClick  from = " + kind);
            // kind 0 opens the user agreement URL; any other value opens the privacy policy URL.
            if (0 == kind) {
                Intent intent = new Intent(MyApplication.getInstance(), CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", AppConfig.USER_AGREEMENT_URL);
                MyApplication.getInstance().startActivity(intent);
            } else {
                Intent intent = new Intent(MyApplication.getInstance(), CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", AppConfig.PRIVACY_POLICY_URL);
                MyApplication.getInstance().startActivity(intent);
            }


        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds); //调用父类的updateDrawState方法
            ds.setColor(MyApplication.getInstance().getResources().getColor(R.color.white)); //给点击的文字设置颜色
            ds.setUnderlineText(false); //去掉下划线
            // Clears any shadow so the link text draws without one.
            ds.clearShadowLayer();
        }
    }
}
