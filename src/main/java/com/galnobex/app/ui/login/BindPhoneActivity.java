package com.galnobex.app.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnobex.app.R;

/**
 * 绑定手机号页（短信验证码服务不在本工程内，页面只显示传入的号码）
 */
public class BindPhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        String phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_title)).setText(phone == null || phone.isEmpty() ? "绑定手机号" : "绑定手机号 " + phone);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
