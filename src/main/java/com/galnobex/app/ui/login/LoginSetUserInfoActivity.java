/*
 * Collects a nickname, sex, birthday and invite code at first login and posts them to SUPPLY_INFO.
 * On success it stores the returned user info and user id, opens the main screen and closes. Sex
 * and invite code come from the shared LoginManager, so values set there before this screen opens
 * prefill it. onClick picks the action by view id.
 */
package com.galnobex.app.ui.login;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.main.MainActivity;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;

/**
 * 首次登录填写资料：昵称、性别、生日、邀请码
 */
public class LoginSetUserInfoActivity extends BaseActivity {

    /**
     * Injected by ButterKnife from the given ids, so each field is usable only once binding has
     * run.
     */
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.edt_invite)
    EditText edt_invite;
    @BindView(R.id.edt_nickname)
    EditText edt_nickname;
    @BindView(R.id.tv_sex_g)
    TextView tv_sex_g;
    @BindView(R.id.tv_sex_b)
    TextView tv_sex_b;
    @BindView(R.id.v_g)
    View v_g;
    @BindView(R.id.v_b)
    View v_b;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_set_user_info;
    }

    @Override
    protected void init() {
        // Prefills the stored invite code; the user may edit it, and the edited text is what gets
        // posted.
        edt_invite.setText(LoginManager.getInstance().getInvitationCode());
        // An int field defaults to 0, so without an earlier choice the girl marker and woman
        // avatar show.
        showSex(LoginManager.getInstance().getSex());
    }

    /** 0 girl, 1 boy */
    private void showSex(int sex) {
        // Written back first so submit posts the same value the screen shows.
        LoginManager.getInstance().setSex(sex);
        // A value other than 0 or 1 hides both markers and shows the man avatar.
        v_g.setVisibility(sex == 0 ? View.VISIBLE : View.INVISIBLE);
        v_b.setVisibility(sex == 1 ? View.VISIBLE : View.INVISIBLE);
        iv_head.setImageResource(sex == 0 ? R.mipmap.icon_woman_avator_normal : R.mipmap.icon_man_avator_normal);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_sex_g) {
            showSex(0);
        } else if (id == R.id.tv_sex_b) {
            showSex(1);
        } else if (id == R.id.tv_birthday) {
            // The picker opens on 1 January of the year twenty years before the current one.
            Calendar c = Calendar.getInstance();
            // DatePicker months are 0-based, hence month + 1; zero padding turns month index 0,
            // day 5 into "-01-05" at the end of the text.
            new DatePickerDialog(this, (picker, year, month, day) -> tv_birthday.setText(
                    String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                    c.get(Calendar.YEAR) - 20, 0, 1).show();
        } else if (id == R.id.tv_sub) {
            submit();
        }
    }

    private void submit() {
        String nickname = edt_nickname.getText().toString().trim();
        // Read from the label the date picker fills; an empty label stops the submit with a toast.
        String birthday = tv_birthday.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择生日");
            return;
        }
        // gender is the int held by LoginManager; the trimmed invite code may be empty.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.SUPPLY_INFO)
                .params("nick_name", nickname)
                .params("gender", LoginManager.getInstance().getSex())
                .params("birthday", birthday)
                .params("invite_code", edt_invite.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        Shareds.getInstance().setMyInfo(response.body().data);
                        // The user id is stored on its own as well as inside the user info.
                        Shareds.getInstance().setUserId(response.body().data.getUser_id());
                        // Starts the main screen from the application context; finish closes this
                        // form so back does not return to it.
                        MainActivity.toActivity();
                        finish();
                    }
                });
    }
}
