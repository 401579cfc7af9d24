/*
 * Checks a phone number and SMS code, then hands both to submit, which a subclass can override.
 * The get-code button stays disabled while its request or the 60-second countdown runs.
 */
package com.galnobex.app.ui.login;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 手机号登录: "获取验证码" has the server send a code by SMS to the phone (then counts down 60 s); login
 * posts the phone and code to PHONE_LOGIN, whose LoginBean is handled as the one-key login's
 * (LoginUserActivity.loginCallback). BindPhoneActivity is this screen binding the phone instead.
 */
public class LoginPhoneActivity extends BaseActivity {

    /**
     * Protected so a subclass such as BindPhoneActivity can prefill it after super.init().
     */
    protected EditText edPhone;
    private EditText edCode;
    private TextView tvGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void init() {
        setToolbar("手机号登录");
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        // Both listeners call phone() first, so an invalid number shows a toast and no request is
        // sent.
        tvGetCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_sub).setOnClickListener(v -> {
            String phone = phone();
            if (phone == null) {
                return;
            }
            String code = edCode.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            submit(phone, code);
        });
    }

    /** The phone typed, or null (after a toast) when it is not a mobile number. */
    private String phone() {
        String phone = edPhone.getText().toString().trim();
        // The number must be exactly eleven digits starting with 1 after trimming the ends:
        // "13800138000" passes, while "2380013800" or a ten-digit entry fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        // Disabled before the request so repeated taps cannot ask for several codes; onError or
        // the countdown's onFinish enables it again.
        tvGetCode.setEnabled(false);
        OkGo.<LzyResponse>post(ApiUrls.SMS_CODE)
                .params("phone", phone)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // A failed request enables the button at once, so the user can retry
                        // without waiting for a countdown.
                        tvGetCode.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // Ticks every second for 60 s; integer division truncates, so 59,400 ms
                        // left shows as "59s".
                        new CountDownTimer(60_000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                            }

                            @Override
                            public void onFinish() {
                                tvGetCode.setText("获取验证码");
                                tvGetCode.setEnabled(true);
                            }
                        }.start();
                    }
                });
    }

    /**
     * Posts to PHONE_LOGIN, and the shared login callback handles the LoginBean; a subclass that
     * overrides this posts elsewhere, keeping the same checks in init.
     */
    protected void submit(String phone, String code) {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.PHONE_LOGIN)
                .params("phone", phone)
                .params("code", code)
                .tag(this)
                .execute(LoginUserActivity.loginCallback());
    }
}
