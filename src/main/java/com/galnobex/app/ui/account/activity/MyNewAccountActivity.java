/*
 * Shows the user's coin balance and opens the recharge center through the router chain when the
 * pay button is tapped.
 */
package com.galnobex.app.ui.account.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.utils.RouterChainUtil;

/**
 * 我的账户：金币余额，去充值
 */
public class MyNewAccountActivity extends BaseActivity {

    public static void toActivity() {
        ActivityUtils.startActivity(MyNewAccountActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void init() {
        setToolbar("我的账户");
        findViewById(R.id.tv_pay).setOnClickListener(v -> RouterChainUtil.parseChain(this, "in://rechargeCenter"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than init refreshes the balance each time the user returns,
        // for example after recharging.
        TopUpMoneyActivity.loadCoin(this, (TextView) findViewById(R.id.tv_coin));
    }
}
