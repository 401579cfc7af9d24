/*
 * Shows the coin balance and a three-column grid of top-up packages, and places an order for the
 * selected one. initData starts the balance request and the package request together. pay reads
 * the adapter's selection and passes its subject_id and the "from" extra to payOrder. loadCoin and
 * payOrder are static and take the activity as the request tag, so no instance of this screen is
 * needed to call them. payOrder runs the youth-mode check first and sends the order only when that
 * check reports it off.
 */
package com.galnobex.app.ui.me.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.me.CoinBean;
import com.galnobex.app.bean.me.PayOrderBean;
import com.galnobex.app.bean.me.SubjectsBean;
import com.galnobex.app.callback.CallBack;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.me.adapter.TopUpMoneyAdapter;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

/**
 * 充值：余额、充值套餐、下单支付（extra from：来源）
 */
public class TopUpMoneyActivity extends BaseActivity {

    private TextView tvCoin;
    private TopUpMoneyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    @Override
    protected void init() {
        setToolbar("充值");
        tvCoin = findViewById(R.id.tv_coin);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new TopUpMoneyAdapter(this);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
    }

    @Override
    protected void initData() {
        loadCoin(this, tvCoin);
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.SUBJECT_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        // Nothing is updated when the screen is closing or the response has no
                        // data.
                        if (isFinishing() || response.body().data == null) {
                            return;
                        }
                        List<SubjectsBean.ListBean> list = response.body().data.getList();
                        // 默认选中第一个套餐，与适配器的 curIndex 一致
                        if (list != null && list.size() > 0) {
                            list.get(0).setIsSelect(1);
                        }
                        mAdapter.updateItems(list);
                    }
                });
    }

    private void pay() {
        // A null selection stops here with a toast, and no order is sent.
        SubjectsBean.ListBean bean = mAdapter.getSelectData();
        if (bean == null) {
            ToastUtil.showToast("请选择充值金额");
            return;
        }
        // A missing extra becomes an empty string, because Map.of throws on null values;
        // subject_id is turned into text by + "".
        String from = getIntent().getStringExtra("from");
        // On success the label shows total_coin from the order response instead of fetching the
        // balance again.
        payOrder(this, Map.of("subject_id", bean.getSubject_id() + "", "from", from == null ? "" : from),
                order -> tvCoin.setText(String.valueOf(order.getTotal_coin())));
    }

    /**
     * 金币余额
     */
    public static void loadCoin(Activity activity, TextView tvCoin) {
        // NO_CACHE fetches a fresh balance on every call; the caller's activity is the tag, so
        // requests can be cancelled by that tag.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(activity)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // Null data leaves the previous text unchanged.
                        if (response.body().data != null) {
                            tvCoin.setText(String.valueOf(response.body().data.getTotal_coin()));
                        }
                    }
                });
    }

    /**
     * 下单并支付（青少年模式下不可充值）；支付结果为 PAID 时金币才到账
     */
    public static void payOrder(Activity activity, Map<String, String> params, CallBack<PayOrderBean> callBack) {
        // The callback gets whether the teen check reports open; the order is sent only when it is
        // false, and nothing else happens otherwise.
        RouterUtilKt.checkOpenTeen(activity, true, isOpen -> {
            if (!isOpen) {
                sendOrder(activity, params, callBack);
            }
        });
    }

    private static void sendOrder(Activity activity, Map<String, String> params, CallBack<PayOrderBean> callBack) {
        // Each params entry becomes one form parameter; Map.of has no set iteration order, which
        // changes only the order of the parameters.
        PostRequest<LzyResponse<PayOrderBean>> request = OkGo.<LzyResponse<PayOrderBean>>post(ApiUrls.PAY_ORDER)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(activity);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            request.params(entry.getKey(), entry.getValue());
        }
        request.execute(new JsonCallback<LzyResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PayOrderBean>> response) {
                PayOrderBean order = response.body().data;
                // Missing order data or a finishing caller ends here, with no toast and no
                // callBack.
                if (order == null || activity.isFinishing()) {
                    return;
                }
                // Only a pay_status equal to "PAID" reports success, and any other status, null
                // included, reports the unfinished message; callBack gets the order in both cases.
                ToastUtil.showToast("PAID".equals(order.getPay_status()) ? "充值成功" : "支付未完成，金币未到账");
                callBack.onSuccess(order);
            }
        });
    }
}
