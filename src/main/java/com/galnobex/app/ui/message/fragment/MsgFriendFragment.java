/*
 * Shows the close-friends list fetched from FRIEND_LIST, reusing the attention page's layout
 * binding and row adapter. The view is inflated through view binding, and init attaches the
 * adapter. initData then posts the request and replaces the adapter's items with the returned
 * list, showing an empty hint when the list has none. Each later initData call reloads the whole
 * list.
 */
package com.galnobex.app.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.home.HomeListBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.databinding.FragmentAttentionBinding;
import com.galnobex.app.ui.me.adapter.MyAttentionAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

/**
 * 密友: the close-friends page of FriendsActivity, the users who follow me and whom I follow.
 * Rows look and act like the 关注 page's.
 */
public class MsgFriendFragment extends BaseFragment {

    private FragmentAttentionBinding binding;
    private MyAttentionAdapter mAdapter;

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

    @Override
    protected void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAttentionAdapter(mContext);
        binding.recyclerView.setAdapter(mAdapter);
    }

    /** Also called by the host's onResume, possibly before the view exists. */
    @Override
    public void initData() {
        // binding stays null until initBindView runs, so an early call sends no request.
        if (binding == null) {
            return;
        }
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.FRIEND_LIST)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // Each response replaces the whole item list. An empty list clears the
                        // rows and shows the "no close friends" hint; a non-empty list hides the
                        // hint.
                        mAdapter.updateItems(response.body().data.getList());
                        if (response.body().data.getList().size() > 0) {
                            binding.tvNull.setVisibility(View.GONE);
                        } else {
                            binding.tvNull.setText("暂无密友");
                            binding.tvNull.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
