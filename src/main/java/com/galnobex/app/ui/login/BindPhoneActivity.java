package com.galnobex.app.ui.login;

import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 绑定手机号: the phone-login screen (the phone prefilled from the "phone" extra of navBindPhone) binding
 * the phone to the logged-in account; on success the stored user info is updated and the screen closes.
 */
public class BindPhoneActivity extends LoginPhoneActivity {

    @Override
    protected void init() {
        super.init();
        setToolbar("绑定手机号");
        edPhone.setText(getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.tv_sub)).setText("绑定");
    }

    @Override
    protected void submit(String phone, String code) {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.BIND_PHONE)
                .params("phone", phone)
                .params("code", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        Shareds.getInstance().setMyInfo(response.body().data);
                        ToastUtil.showToast("绑定成功");
                        finish();
                    }
                });
    }
}
