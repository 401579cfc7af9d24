/*
 * Shows a page whose next button opens the user-info form and finishes the host activity, so back
 * from the form does not return here.
 */
package com.galnobex.app.ui.login.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.ui.login.LoginSetUserInfoActivity;

/**
 * 完善资料页：进入资料填写
 */
public class LoginSupplyOtherFragment extends BaseFragment {

    @Override
    public View initView() {
        // Inflated with no parent, so the layout params of the layout's root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_login_supply_other, null);
        view.findViewById(R.id.tv_next).setOnClickListener(v -> {
            startActivity(new Intent(mActivity, LoginSetUserInfoActivity.class));
            mActivity.finish();
        });
        return view;
    }
}
