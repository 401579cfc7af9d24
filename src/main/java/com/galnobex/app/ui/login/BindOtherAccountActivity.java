/*
 * Account-binding screen. initData fetches BIND_OTHER_INFO_URL and rebuilds one white text row per
 * account, showing its name and bind state. Rows other than "phone" open the unbind dialog when
 * bound and the bind dialog otherwise. The activity is registered with EventBus from init until
 * onDestroy, and each BindEvent reloads the list, so rows always come from the latest response.
 */
package com.galnobex.app.ui.login;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.BindOtherAccountBean;
import com.galnobex.app.bean.login.BindOtherInfoBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.BindAccountDialog;
import com.galnobex.app.dialog.UnbindAccountDialog;
import com.galnobex.app.event.BindEvent;
import com.galnobex.app.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号绑定: one row per login account of BIND_OTHER_INFO_URL. A bound QQ/WeChat row offers the
 * unbind dialog, an unbound one the bind dialog; the phone row is fixed.
 */
public class BindOtherAccountActivity extends BaseActivity {

    private LinearLayout llAccounts;

    public static void toActivity() {
        ActivityUtils.startActivity(BindOtherAccountActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_other_account;
    }

    @Override
    protected void init() {
        setToolbar("账号绑定");
        llAccounts = findViewById(R.id.ll_accounts);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<BindOtherInfoBean>>post(ApiUrls.BIND_OTHER_INFO_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {
                        // A destroyed screen, missing data or a null list leaves the current rows
                        // untouched.
                        if (isDestroyed() || response.body().data == null || response.body().data.getList() == null) {
                            return;
                        }
                        // Clearing first lets a reload after BindEvent replace the rows instead of
                        // appending duplicates.
                        llAccounts.removeAllViews();
                        for (BindOtherAccountBean bean : response.body().data.getList()) {
                            addRow(bean);
                        }
                    }
                });
    }

    private void addRow(BindOtherAccountBean bean) {
        TextView row = new TextView(this);
        // 16dp is converted to pixels for the same padding on every side.
        int padding = ScreenUtils.dip2px(this, 16);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(Color.WHITE);
        row.setTextColor(Color.parseColor("#333333"));
        // Only is_bind 1 counts as bound; any other value shows "未绑定".
        row.setText(bean.getName() + "    " + (bean.getIs_bind() == 1 ? "已绑定" : "未绑定"));
        // Rows of type "phone" get no click listener.
        if (!"phone".equals(bean.getType())) {
            row.setOnClickListener(v -> {
                // The bind state is captured from the response that built this row; a reload
                // creates new rows with the new state.
                if (bean.getIs_bind() == 1) {
                    new UnbindAccountDialog(this).show();
                } else {
                    new BindAccountDialog(this).show();
                }
            });
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 1-pixel gap above each row, which separates consecutive rows.
        params.topMargin = 1;
        llAccounts.addView(row, params);
    }

    /** Posted by UnbindAccountDialog after a successful unbind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(BindEvent event) {
        // Fetches the list again so the unbound account's row changes state.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
