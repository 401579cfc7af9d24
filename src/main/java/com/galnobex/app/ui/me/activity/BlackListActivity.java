/*
 * Loads the blocked users in initData and builds plain inflated rows inside a LinearLayout. Each
 * row's remove button posts that user's id, and on success it calls initData again, so the whole
 * list is fetched again instead of one row being taken out.
 */
package com.galnobex.app.ui.me.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.home.HomeListBean;
import com.galnobex.app.bean.home.ItemUserInfoBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 黑名单 (block list), opened from the settings: the users blocked (USER_BLACK_LIST), each with a button
 * that unblocks them (USER_BLACK_REMOVE); an empty list shows the empty view.
 */
public class BlackListActivity extends BaseActivity {

    private LinearLayout llList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init() {
        setToolbar("黑名单");
        llList = findViewById(R.id.ll_list);
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.USER_BLACK_LIST).tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // Cleared first so a reload after an unblock does not append copies of the
                        // remaining rows.
                        llList.removeAllViews();
                        for (ItemUserInfoBean bean : response.body().data.getList()) {
                            addRow(bean);
                        }
                        // Decided from the rows just added: an empty list shows the empty view and
                        // any row hides it.
                        findViewById(R.id.tv_null).setVisibility(llList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void addRow(ItemUserInfoBean bean) {
        // Inflated with the list as parent but not attached, so the row keeps its layout params;
        // addView attaches it below.
        View row = LayoutInflater.from(this).inflate(R.layout.item_my_fans, llList, false);
        ImageLoadeUtils.loadImage(bean.getAvatar(), row.findViewById(R.id.civ_head));
        ((TextView) row.findViewById(R.id.tv_name)).setText(bean.getNick_name());
        TextView remove = row.findViewById(R.id.tv_attention);
        // Reuses the fans row layout, with its follow button relabelled as the remove button.
        remove.setText("移除");
        // The lambda captures bean, so each button removes its own row's user.
        remove.setOnClickListener(v -> OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_BLACK_REMOVE)
                .params("black_user_id", bean.getUser_id()).tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("已取消拉黑");
                        initData();
                    }
                }));
        llList.addView(row);
    }
}
