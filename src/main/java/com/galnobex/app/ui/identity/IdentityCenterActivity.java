/*
 * Verification centre screen. On every resume it posts USER_IDENTITY_URL: a success shows the
 * verified label, and an error shows the server's message, or clears the label when the error has
 * no server message. The two entries open IdentityCardActivity and SkillActivity.
 */
package com.galnobex.app.ui.identity;

import android.content.Intent;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback.MyServerException;
import com.galnobex.app.ui.me.activity.SkillActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Verification centre (route in://identifyCenter): shows the real-name state from
 * USER_IDENTITY_URL, reloaded on every resume, and opens IdentityCardActivity and SkillActivity.
 */
public class IdentityCenterActivity extends BaseActivity {

    private TextView tvIdentityStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_center;
    }

    @Override
    protected void init() {
        setToolbar("认证中心");
        tvIdentityStatus = findViewById(R.id.tv_identity_status);
        findViewById(R.id.ll_identity).setOnClickListener(v ->
                startActivity(new Intent(mContext, IdentityCardActivity.class)));
        findViewById(R.id.tv_skill).setOnClickListener(v ->
                startActivity(new Intent(mContext, SkillActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only once in init, means returning from IdentityCardActivity shows
        // the updated state.
        loadStatus();
    }

    private void loadStatus() {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_IDENTITY_URL).tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Any successful response counts as verified; its body is not read.
                        tvIdentityStatus.setText("已认证");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // The base error handling runs first, then the label is set.
                        super.onError(response);
                        // 400005: not verified, 400006: manual application under review.
                        Throwable e = response.getException();
                        // For a MyServerException the label shows the server's message; any other
                        // failure, such as a network error, leaves it empty.
                        tvIdentityStatus.setText(e instanceof MyServerException ? ((MyServerException) e).getMsg() : "");
                    }
                });
    }
}
