/*
 * Daily check-in dialog. When its views are built, it fetches the check-in calendar from
 * SIGN_IN_DATA, fills a four-column grid and enables the sign button only if today is not yet
 * signed. Tapping the button disables it and posts SIGN_IN. A result of 1 opens
 * DaySignSuccessDialog with the streak and closes this dialog. Any other result, or a network
 * error, reloads the calendar to restore the button. closeListener is called from the dismiss
 * listener, so it fires on every dismiss, including the one after a successful check-in.
 */
package com.galnobex.app.dialog.redPack;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.redPack.RedPackRewardBean;
import com.galnobex.app.bean.redPack.RedPackSignBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback2.DismissListener;
import com.galnobex.app.dialog.BaseDialog;
import com.galnobex.app.ui.redPack.adapter.RedPackSignAdapter;
import com.galnobex.app.utils.SpannableUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 每日签到弹窗：签到日历和签到按钮，关闭时通知 closeListener
 */
public class DaySignDialog extends BaseDialog {

    private final FragmentActivity mActivity;
    private DismissListener closeListener;
    private RedPackSignAdapter mAdapter;
    private TextView tvSign;
    private TextView tvSignCount;
    /**
     * Streak length from the last calendar load. toSign passes it to the success dialog, which
     * adds today's day to it.
     */
    private int signDays;

    public DaySignDialog(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    public void showDialog() {
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_sign;
    }

    @Override
    protected void initViews() {
        tvSign = findViewById(R.id.tv_sign);
        tvSignCount = findViewById(R.id.tv_sign_count);
        RecyclerView rvSign = findViewById(R.id.rv_sign);
        rvSign.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mAdapter = new RedPackSignAdapter(mActivity, 2);
        rvSign.setAdapter(mAdapter);
        // The button starts disabled, so the user cannot sign before the calendar has loaded and
        // shown whether today is already done.
        tvSign.setEnabled(false);
        tvSign.setOnClickListener(v -> toSign());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The field is read when the dialog is dismissed, not when this listener is set. A
        // closeListener assigned through setCloseListener at any time before dismissal is
        // therefore still called.
        setOnDismissListener(dialog -> {
            if (closeListener != null) {
                closeListener.onDismiss();
            }
        });
        getSignData();
    }

    private void getSignData() {
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiUrls.SIGN_IN_DATA)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        RedPackRewardBean data = response.body().data;
                        // When the server sends no list, or the dialog is no longer showing,
                        // nothing changes. On the first load, the button then stays disabled.
                        if (data == null || data.getSignin_list() == null || !isShowing()) {
                            return;
                        }
                        List<RedPackRewardBean.SigninListDTO> list = data.getSignin_list();
                        // Only the first unsigned day is tagged with a tip. For example, days 1
                        // and 2 signed and days 3 and 4 unsigned tags day 3. A list in which every
                        // day is signed gets no tip.
                        for (RedPackRewardBean.SigninListDTO item : list) {
                            if (item.getSignined() == 0) {
                                item.setTips(true);
                                break;
                            }
                        }
                        signDays = data.getSignin_days();
                        mAdapter.updateItems(list);
                        mAdapter.setSignin_today(data.getSignin_today());
                        // signin_today 0 enables the button with "立即签到". A value of 1 disables it
                        // and switches the label to "今日已签到".
                        tvSign.setEnabled(data.getSignin_today() == 0);
                        tvSign.setText(data.getSignin_today() == 1 ? "今日已签到" : "立即签到");
                        tvSignCount.setText(SpannableUtils.getSpannable(mActivity, signDays));
                    }
                });
    }

    private void toSign() {
        // Disabling the button first blocks repeated taps while the request is running. An error
        // or a non-1 result reloads the calendar, which enables the button again if today is still
        // unsigned.
        tvSign.setEnabled(false);
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiUrls.SIGN_IN)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        getSignData();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        RedPackSignBean data = response.body().data;
                        // The check is on the activity rather than on isShowing, because the
                        // success dialog is built with mActivity as its context.
                        if (data == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (data.getResult() == 1) {
                            // signDays is the streak before this check-in, and the success dialog
                            // adds one to it. For example, 3 earlier days shows 4.
                            DaySignSuccessDialog dialog = new DaySignSuccessDialog(mActivity, data);
                            dialog.setSignDayNum(signDays);
                            dialog.show();
                            // This dialog is dismissed after the success dialog is shown, and that
                            // dismissal also fires closeListener.
                            dismiss();
                        } else {
                            getSignData();
                        }
                    }
                });
    }
}
