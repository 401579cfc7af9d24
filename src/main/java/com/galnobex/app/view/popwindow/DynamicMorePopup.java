/*
 * Bottom sheet of actions on one feed moment, built from the ListBean it is given. On create it
 * binds its views and decides which actions show: the viewer's own moment gets delete, and anyone
 * else's gets the follow row, whose label reflects is_followed. Follow posts a toggle to
 * FOLLOW_USER and, on success, tells the FollowListener the new state, updates the label and
 * closes. Delete posts the moment id to DELETE_MOMENT, broadcasts a refresh event and closes the
 * detail screen if that is the host. Report opens DynamicMoreDialog, and cancel just dismisses.
 */
package com.galnobex.app.view.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.galnobex.app.R;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.dynamic.DynamicListBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.DynamicMoreDialog;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.ui.dynamic.activity.DynamicDetailNewActivity;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class DynamicMorePopup extends BottomPopupView {
    /**
     * Container of the follow action, shown only for other users' moments.
     */
    @BindView(R.id.llt)
    View llt;
    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.attention)
    TextView attention;
    /**
     * Receives the op value (1 follow, 0 unfollow) after the server accepts a follow change.
     */
    private FollowListener listener;
    private DynamicListBean.ListBean bean;

    public DynamicMorePopup(@NonNull Context context, DynamicListBean.ListBean bean, FollowListener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dynamic_more;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.attention, R.id.cancel, R.id.delete, R.id.report})
    public void onClick(View view) {
        // Clicks from all four views arrive here through the view binding; report shows its dialog
        // first and then closes this popup.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.attention:
                user_follow();
                break;
            case R.id.delete:
                delDynamic();
                break;
            case R.id.report:
                new DynamicMoreDialog(getContext(), false, bean.getUser_id(), bean.getMoment_id()).show();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before initUi, which dereferences the bound llt, delete and
        // attention fields.
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        // Ownership is an == comparison of the moment's user id with the id stored in Shareds; for
        // example, ids 12 and 12 show delete and hide the follow row.
        if (bean.getUser_id() == Shareds.getInstance().getUserId()) {
            llt.setVisibility(GONE);
            delete.setVisibility(VISIBLE);
        } else {
            llt.setVisibility(VISIBLE);
            delete.setVisibility(GONE);
        }
        // Only is_followed == 1 counts as followed; any other value shows the plain follow label.
        if (bean.getIs_followed() == 1) {
            attention.setText("已关注");
            attention.setTextColor(Color.parseColor("#FF4B4B"));
        } else {
            attention.setText("关注");
            attention.setTextColor(Color.parseColor("#333333"));
        }
    }

    //删除动态
    private void delDynamic() {
        com.lzy.okgo.OkGo.<LzyResponse>post(ApiUrls.DELETE_MOMENT)
                .params("moment_id", bean.getMoment_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    // Only delegates to JsonCallback, so the popup stays open on failure.
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // This local bean shadows the ListBean field inside the callback.
                        EventBean bean = new EventBean();
                        bean.setIs_ref_dynamic(true);
                        MessageEvent.getInstance().sendEventBean(bean);

                        // When the host is DynamicDetailNewActivity, that activity is finished as
                        // well as the popup dismissed; on other hosts only the popup closes after
                        // the refresh event.
                        if (DynamicMorePopup.this.getContext() instanceof DynamicDetailNewActivity) {
                            ((Activity) DynamicMorePopup.this.getContext()).finish();
                        }
                        DynamicMorePopup.this.dismiss();
                    }
                });
    }

    //    关注或取消关注动态用户
    public void user_follow() {
        int op;
        // op inverts the current state: followed (1) sends op 0 to unfollow, and anything else
        // sends op 1.
        if (bean.getIs_followed() == 1) {
            op = 0;
        } else {
            op = 1;
        }
        // Captured by the callback so the response is handled against the op that was sent.
        int finalOp = op;
        com.lzy.okgo.OkGo.<LzyResponse<CommonBean>>post(ApiUrls.FOLLOW_USER)
                .params("profile_user_id", bean.getUser_id())
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Skips all UI updates if the popup no longer has a context.
                        if (DynamicMorePopup.this.getContext() == null) return;
                        // Callers learn the new state only through finalOp; this method writes
                        // nothing back to the bean.
                        listener.userFollow(finalOp);
                        if (finalOp == 1) {
                            attention.setText("已关注");
                            attention.setTextColor(Color.parseColor("#FF4B4B"));
                            ToastUtil.showToast("关注成功");
                        } else {
                            attention.setText("关注");
                            attention.setTextColor(Color.parseColor("#333333"));
                            ToastUtil.showToast("取消关注成功");
                        }
                        DynamicMorePopup.this.dismiss();
                    }
                });
    }

    /**
     * Implemented by whoever opens the popup, to reflect a follow change.
     */
    public interface FollowListener {
        void userFollow(int op);
    }
}
