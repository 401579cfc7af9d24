/*
 * Bottom quick top-up sheet. It shows the current coin balance, loads recharge packages from
 * SUBJECT_LIST into a three-column grid and preselects the first one. On pay, it places an order
 * for the selected package, tagged with the source code from. After a successful order, the
 * balance text is rewritten with the order's total coins. The selected field is shared by the tap
 * handler, the first-load preselection and pay, so it always holds the package that pay will
 * order.
 */
package com.galnobex.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.me.SubjectsBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.me.adapter.RechargeDialogAdapter;
import com.galnobex.app.utils.ScreenUtils;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * 快速充值（底部弹窗）：余额、充值套餐、下单支付；from 为来源
 */
public class PayDialog extends BaseDialog {

    private final Activity mActivity;
    private final int from;
    private RechargeDialogAdapter mAdapter;
    private SubjectsBean.ListBean selected;
    private TextView tvCoin;

    public PayDialog(Activity activity, int from) {
        super(activity, 1, ScreenUtils.getScreenWidth(activity));
        mActivity = activity;
        this.from = from;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void initViews() {
        tvCoin = findViewById(R.id.tv_coin);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new RechargeDialogAdapter();
        recyclerView.setAdapter(mAdapter);
        // Taps arrive as child-item clicks. select ignores a null item, so a position for which
        // the adapter returns null changes nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> select(mAdapter.getItem(position)));
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
        TopUpMoneyActivity.loadCoin(mActivity, tvCoin);
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.SUBJECT_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        // A reply is dropped when it carries no data or the dialog is no longer
                        // showing, so a late reply never fills a sheet that is already gone.
                        if (response.body().data == null || !isShowing()) {
                            return;
                        }
                        List<SubjectsBean.ListBean> list = response.body().data.getList();
                        mAdapter.setNewData(list);
                        // An empty or null list leaves selected unset, and pay then asks the user
                        // to choose an amount.
                        if (list != null && list.size() > 0) {
                            select(list.get(0));
                        }
                    }
                });
    }

    private void select(SubjectsBean.ListBean item) {
        if (item == null) {
            return;
        }
        selected = item;
        // The adapter receives the id as a string; for example, subject_id 12 becomes "12".
        mAdapter.setId(item.getSubject_id() + "");
    }

    private void pay() {
        if (selected == null) {
            ToastUtil.showToast("请选择充值金额");
            return;
        }
        // Map.of builds an immutable two-entry map in which subject_id and from are both strings.
        // The callback gets the placed order and shows its total_coin as the new balance.
        TopUpMoneyActivity.payOrder(mActivity, Map.of("subject_id", selected.getSubject_id() + "",
                "from", from + ""), order -> tvCoin.setText(String.valueOf(order.getTotal_coin())));
    }
}
