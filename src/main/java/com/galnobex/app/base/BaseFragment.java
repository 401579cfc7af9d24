/*
 * Base for fragments: onCreateView takes the view from initView, falls back to initBindView when
 * that returns null, and binds ButterKnife to it, after which onViewCreated calls init and then
 * initData. loadData runs once per fragment instance, on the first onResume, guarded by the loaded
 * flag. onAttach stores the context and host activity for subclasses and for the loading-dialog
 * helpers.
 */
package com.galnobex.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnobex.app.utils.LoadingDialogUtil;

import butterknife.ButterKnife;

/**
 * Fragment 基类：initView()（或 initBindView）→ ButterKnife → init() → initData()；
 * loadData() 在第一次可见时执行一次
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity mActivity;
    /**
     * Lives on the fragment instance, not the view, so recreating the view doesn't reset it.
     */
    private boolean loaded;

    public abstract View initView();

    protected View initBindView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView();
        // Subclasses either return a view from initView or return null and override initBindView;
        // the default initBindView returns null.
        if (view == null) {
            view = initBindView(inflater, container);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before loadData runs, so showing the fragment, leaving and coming back
        // calls loadData only on the first resume.
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    protected void init() {
    }

    public void initData() {
    }

    protected void loadData() {
    }

    protected void showLoadingDialog() {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");
    }

    protected void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }
}
