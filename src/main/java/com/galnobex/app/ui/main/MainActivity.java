package com.galnobex.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.callback2.CallActionCallback;
import com.galnobex.app.utils.UserUtilKt;

/**
 * 首页：底部标签切换各页
 */
public class MainActivity extends AppCompatActivity {

    private final int[] tabIds = {};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private int current = -1;

    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < tabIds.length; i++) {
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        if (tabIds.length > 0) {
            showTab(0);
        }
        UserUtilKt.loginIM(new CallActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
    }

    private Fragment createTab(int index) {
        throw new IllegalArgumentException("tab " + index);
    }

    public void showTab(int index) {
        if (index == current) {
            return;
        }
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            ft.add(R.id.fl_main_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitNowAllowingStateLoss();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorAccent : R.color.text_gray));
        }
        current = index;
    }
}
