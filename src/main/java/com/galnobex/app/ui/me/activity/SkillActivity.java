/*
 * Lets the user pick skills from a server-supplied list and submit them with an account name typed
 * into edt_weixin. init wires the views and then calls getSkillList, which posts to SKILL_LIST and
 * fills SkillAdapter. The submit click reads the adapter's items, joins the selected skills into a
 * comma-separated string and passes it to user_apply_host. That method posts both values and, on
 * success, shows a HintDialog whose OK button finishes the activity. Both requests are tagged with
 * the activity.
 */
package com.galnobex.app.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.home.UserDetailsBean;
import com.galnobex.app.bean.me.SkillListBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.HintDialog;
import com.galnobex.app.ui.me.adapter.SkillAdapter;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.view.KeyboardLayout;

public class SkillActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.edt_weixin)
    EditText edt_weixin;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    /**
     * Created in init before the list request is sent, because the success callback writes into
     * it. The submit handler reads the selected flag of its current items.
     */
    private SkillAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill;
    }

    @Override
    protected void init() {
        // A layout manager must be set before the RecyclerView can lay out any rows, and
        // LinearLayoutManager stacks them vertically by default.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SkillAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account text is checked after trim, so input of only spaces counts as empty
                // and nothing is sent.
                if(TextUtils.isEmpty(edt_weixin.getText().toString().trim())) {
                    ToastUtil.showToast("请输入微信号");
                }else{
                    String sb = "";
                    // Only items whose getSelected() is 1 are kept, and each is followed by a
                    // comma. For example, picking A and C from A, B, C gives "A,C,".
                    for (UserDetailsBean.SkillsEntity bean : mAdapter.getDatas()) {
                        if(bean.getSelected()== 1){
                            sb += bean.getSkill() + ",";
                        }
                    }
                    // With nothing selected the string stays empty and no request is made. This
                    // check also guarantees the substring below has a trailing comma to cut.
                    if (sb.length() == 0) {
                        ToastUtil.showToast("请选择技能");
                        return;
                    }
                    // drop the trailing comma
                    String mNames = sb.substring(0, sb.length() - 1);
                    // Continuing the example, mNames is "A,C" and is sent as the skills parameter.
                    user_apply_host(mNames);
                }
            }

        });
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean show, int height) {
                // Only the show event is acted on. When the keyboard opens, the scroll view jumps
                // to its bottom so content at its end is not left under the keyboard.
                if(show){
                    nsv.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // Called last, once mAdapter exists, since onSuccess passes the list straight to it.
        getSkillList();
    }

    private void getSkillList() {

        // NO_CACHE means each opening of the activity fetches the list from the server. The tag
        // groups the request under this activity for OkGo's tag-based cancellation.
        OkGo.<LzyResponse<SkillListBean>>post(ApiUrls.SKILL_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SkillListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SkillListBean>> response) {
                        // Replaces the adapter contents with the list taken from the response
                        // body's data.
                        mAdapter.updateItems(response.body().data.getList());
                    }

                    @Override
                    public void onError(Response<LzyResponse<SkillListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends the account text as read from edt_weixin at this moment, together with the joined
     * skills. The submit handler has already ensured both are non-empty.
     */
    private void user_apply_host(String skills){
        OkGo.<LzyResponse>post(ApiUrls.USER_APPLY_HOST)
                .params("wechat_account", edt_weixin.getText().toString())
                .params("skills", skills)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The dialog is built and shown only on success, and its OK listener
                        // closes this activity.
                        HintDialog hintDialog=new HintDialog(mContext,"提交成功");
                        hintDialog.setShowHint("申请成功，1-到2个工作日客服\n会联系您，请耐心等待！");
                        hintDialog.setCancalText("确定");
                        hintDialog.setOnItemClickLis(new HintDialog.OnOkClickListener(){
                            @Override
                            public void onClickOk() {
                                finish();
                            }
                        });
                        hintDialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }


}
