/*
 * Gates startup on a stored privacy-consent flag and shows a consent dialog when it is absent. It
 * then initializes the SDKs and routes by login token and the IM login result.
 */
package com.galnobex.app.ui.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galnobex.app.MyApplication;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.dialog.AgreePrivacyDialog;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.UserUtilKt;

/**
 * 启动页：首次启动先同意隐私政策，然后初始化 SDK；未登录进登录页，已登录连接 IM 后进首页
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Preference key whose value "1" marks consent; any other value, including a missing one,
     * shows the dialog again.
     */
    private static final String KEY_AGREED = "privacy_agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("1".equals(SpUtils.getString(KEY_AGREED, ""))) {
            start();
            return;
        }
        AgreePrivacyDialog dialog = new AgreePrivacyDialog(this);
        dialog.setOnItemClickListener(new AgreePrivacyDialog.AgreeDialogListener() {
            @Override
            public void onClickCancel() {
                // Declining closes the splash without initializing anything, so consent is asked
                // again on the next launch.
                finish();
            }

            @Override
            public void onClickOk() {
                SpUtils.put(KEY_AGREED, "1");
                start();
            }
        });
        dialog.show();
    }

    private void start() {
        // SDK initialization happens only after consent, on both the stored-flag path and the
        // dialog path.
        MyApplication.getInstance().initSDK();
        if (TextUtils.isEmpty(Shareds.getInstance().getToken())) {
            open(LoginUserActivity.class);
            return;
        }
        // With a token present, the main page opens only if IM login succeeds; any IM failure
        // falls back to the login page.
        UserUtilKt.loginIM(new CallActionCallback() {
            @Override
            public void onSuccess() {
                open(MainActivity.class);
            }

            @Override
            public void onError() {
                open(LoginUserActivity.class);
            }
        });
    }

    /**
     * Finishing after each navigation removes the splash from the back stack.
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
