package com.galnobex.app.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnobex.app.R;

/**
 * 手机号登录页（短信验证码服务不在本工程内，页面只有标题与返回）
 */
public class LoginPhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_title)).setText("手机号登录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
