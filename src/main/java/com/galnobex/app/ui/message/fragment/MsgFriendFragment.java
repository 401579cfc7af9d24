package com.galnobex.app.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.databinding.FragmentAttentionBinding;

/**
 * 密友: the close-friends page of FriendsActivity. The server has no close-friends list, so the
 * page shows its empty state.
 */
public class MsgFriendFragment extends BaseFragment {

    private FragmentAttentionBinding binding;

    public static MsgFriendFragment getInstance() {
        return new MsgFriendFragment();
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    protected View initBindView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAttentionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** Also called by the host's onResume, possibly before the view exists. */
    @Override
    public void initData() {
        if (binding == null) {
            return;
        }
        binding.tvNull.setText("暂无密友");
        binding.tvNull.setVisibility(View.VISIBLE);
    }
}
