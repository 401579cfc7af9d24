/*
 * Shows a static page titled for incoming heart calls on the title-only layout, with a back button
 * that just closes it.
 */
package com.galnobex.app.ui.fllowCall;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnobex.app.R;

/**
 * 心动来电页：工程里只有来电时关闭它的代码（AgoraCallProxy），没有打开它的入口，这里只保留页面外壳
 */
public class FllowHeartCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_title)).setText("心动来电");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
