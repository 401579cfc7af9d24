/*
 * Shows whether youth mode is on and lets the user toggle it. loadStatus fetches the server status
 * into the shared AppConfig.isTeenModeOpen flag and reports it through a callback, and the page
 * calls it on load to set its labels. The button sends the opposite of that flag. On success it
 * stores and shows the status the server returns, so after each successful reply the flag matches
 * the server.
 */
package com.galnobex.app.ui.youthmode;

import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.bean.home.YouthModeBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback2.TeenModeCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 青少年模式 (youth mode) settings, opened from the settings, YouthModeDialog and in://youthModeSetting.
 * Shows YOUTH_MODE_STATUS; the button turns the mode on or off through YOUTH_MODE_SET.
 */
public class YouthModeActivity extends BaseActivity {

    private TextView tvStatus;
    private TextView tvSwitch;

    /** Reads YOUTH_MODE_STATUS into AppConfig.isTeenModeOpen, then tells the callback (may be null). */
    public static void loadStatus(Object tag, TeenModeCallBack callBack) {
        // The request is tagged so it can be cancelled by tag. Status 1 means on, and any other
        // value means off.
        OkGo.<LzyResponse<YouthModeBean>>post(ApiUrls.YOUTH_MODE_STATUS).tag(tag)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        AppConfig.isTeenModeOpen = response.body().data.getStatus() == 1;
                        if (callBack != null) {
                            callBack.onOpen(AppConfig.isTeenModeOpen);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @Override
    protected void init() {
        setToolbar("青少年模式");
        tvStatus = findViewById(R.id.tv_status);
        tvSwitch = findViewById(R.id.tv_switch);
        // Sends 0 when the flag says on and 1 when it says off. Only onSuccess is handled, so a
        // failed request leaves the flag and labels as they were.
        tvSwitch.setOnClickListener(v -> OkGo.<LzyResponse<YouthModeBean>>post(ApiUrls.YOUTH_MODE_SET)
                .params("status", AppConfig.isTeenModeOpen ? 0 : 1).tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        AppConfig.isTeenModeOpen = response.body().data.getStatus() == 1;
                        show(AppConfig.isTeenModeOpen);
                    }
                }));
    }

    @Override
    protected void initData() {
        loadStatus(this, this::show);
    }

    /**
     * The labels state the current mode and the action the button will take.
     */
    private void show(boolean open) {
        tvStatus.setText(open ? "青少年模式已开启" : "青少年模式未开启");
        tvSwitch.setText(open ? "关闭青少年模式" : "开启青少年模式");
    }
}
