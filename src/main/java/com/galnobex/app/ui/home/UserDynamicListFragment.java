/*
 * Shows one user's posts in a vertical list that grows one page per load-more. The profile id
 * travels through the fragment arguments into init, which also wires load-more and the adapter,
 * and initData sends the first request. getUserListData posts the id and page. Its callbacks
 * replace or extend the adapter's items and advance page only when a reply is used. A cached first
 * reply, if any, is shown once before the network reply replaces it.
 */
package com.galnobex.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.dynamic.DynamicListBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.ui.dynamic.adapter.DynamicListAdapter;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class UserDynamicListFragment extends BaseFragment {
    private DynamicListAdapter mAdtapter;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Next page to request; starts at 1 and rises only when a reply is used, so a failed or empty
     * later page keeps its number.
     */
    private int page = 1;
    /**
     * Set by the first cached reply and never cleared, so cached copies of later pages can't
     * replace the list.
     */
    private boolean isInitCache = false;
    private int profile_user_id;

    /**
     * Used by the system when it makes the fragment anew; init() reads profile_user_id back from
     * the arguments.
     */
    public UserDynamicListFragment() {
    }

    /**
     * Puts the id in the arguments as well as the field, so the value outlives the instance when
     * the system rebuilds the fragment with the empty constructor.
     */
    public UserDynamicListFragment(int profile_user_id) {
        this.profile_user_id = profile_user_id;
        Bundle arguments = new Bundle();
        arguments.putInt("profile_user_id", profile_user_id);
        setArguments(arguments);
    }

    /**
     * Posts profile_user_id and the current page to the list endpoint. With
     * FIRST_CACHE_THEN_REQUEST, a stored reply for the same request goes to onCacheSuccess before
     * the network reply reaches onSuccess; the tag ties the request to this fragment so OkGo can
     * cancel it by tag.
     */
    private void getUserListData() {
        ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.DYNAMIC_LIST).params("profile_user_id", this.profile_user_id, new boolean[0])).params("page", this.page, new boolean[0])).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)).tag(this)).execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
            @Override
            public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                // Only the first cached reply is used: e.g. when load-more asks for page 2 and a
                // cached page 2 exists, it is ignored here so it can't overwrite the list.
                if (!UserDynamicListFragment.this.isInitCache) {
                    UserDynamicListFragment.this.isInitCache = true;
                    UserDynamicListFragment.this.mAdtapter.updateItems(response.body().data.getList());
                    if (response.body().data.getList().size() > 0) {
                        UserDynamicListFragment.this.rv_list.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                // Page 1 replaces the list and is shown even when empty; then page goes to 2, so
                // the next load-more asks for page 2.
                if (UserDynamicListFragment.this.page == 1) {
                    UserDynamicListFragment.this.mAdtapter.updateItems(response.body().data.getList());
                    UserDynamicListFragment.this.rv_list.setVisibility(View.VISIBLE);
                    UserDynamicListFragment.this.page++;
                } else {
                    // Later pages append and advance page; an empty one closes load-more with no
                    // more data and leaves page as is, e.g. still 3 after page 3 comes back empty.
                    if (response.body().data.getList().size() > 0) {
                        UserDynamicListFragment.this.mAdtapter.addItems(response.body().data.getList());
                        UserDynamicListFragment.this.refreshLayout.finishLoadMore();
                        UserDynamicListFragment.this.page++;
                        return;
                    }
                    UserDynamicListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<LzyResponse<DynamicListBean>> response) {
                super.onError(response);
                // A failed page ends the load-more; page is kept, so the next load-more asks again.
                UserDynamicListFragment.this.refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void initAdapter() {
        this.linearLayoutManager = new LinearLayoutManager(this.mActivity);
        this.linearLayoutManager.setOrientation(1);
        this.rv_list.setLayoutManager(linearLayoutManager);
        DynamicListAdapter dynamicListAdapter = new DynamicListAdapter(this.mActivity, "UserDynamicListFragment");
        this.mAdtapter = dynamicListAdapter;
        this.rv_list.setAdapter(dynamicListAdapter);
    }

    @Override
    public void init() {
        // A fragment rebuilt by the system gets its id only from here.
        if (getArguments() != null) {
            this.profile_user_id = getArguments().getInt("profile_user_id");
        }
        // Pull-to-refresh is off; only load-more triggers requests after the first, each for the
        // current page.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                UserDynamicListFragment.this.getUserListData();
            }
        });
        // The adapter must exist before any reply arrives, since the cache and success callbacks
        // write into mAdtapter.
        initAdapter();
        this.rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getUserListData();
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_dynamic_list, null);
    }
}
