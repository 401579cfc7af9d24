package com.galnobex.app.ui.me.activity;

import android.content.Context;
import android.content.Intent;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.bean.invitationMan.InvitationBindInfoBean;

/**
 * 绑定邀请人 (bind an inviter), opened from the settings' invitation row while no code is bound.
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
        return R.layout.activity_title_only;
    }

    @Override
    protected void init() {
        setToolbar("绑定邀请人");
    }
}
