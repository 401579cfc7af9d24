package com.galnobex.app.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.invitationMan.InvitationBindInfoBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 绑定邀请人 (bind an inviter), opened from the settings' invitation row while no code is bound.
 * The code is posted to INVITATION_BIND_URL; on success the screen closes and the settings row shows it.
 */
public class InvitationManActivity extends BaseActivity {

    /** bean may be null when the invitation info has not arrived yet. */
    public static void toActivity(Context context, InvitationBindInfoBean bean) {
        Intent intent = new Intent(context, InvitationManActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_man;
    }

    @Override
    protected void init() {
        setToolbar("绑定邀请人");
        EditText edtCode = findViewById(R.id.edt_code);
        findViewById(R.id.tv_sub).setOnClickListener(v -> {
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入邀请码");
                return;
            }
            OkGo.<LzyResponse<InvitationBindInfoBean>>post(ApiUrls.INVITATION_BIND_URL).params("invite_code", code).tag(this)
                    .execute(new JsonCallback<LzyResponse<InvitationBindInfoBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<InvitationBindInfoBean>> response) {
                            ToastUtil.showToast("绑定成功");
                            finish();
                        }
                    });
        });
    }
}
