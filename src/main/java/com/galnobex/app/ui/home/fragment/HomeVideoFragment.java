/*
 * Shows a paged list of users for video calls. The stored profile's gender chooses which list
 * endpoint is queried. SmartRefreshLayout drives the paging: refresh reloads page 1, load-more
 * requests the current page, and requestCount advances the shared page counter and settles the
 * refresh or load-more state. Each row shows up to four tags separated by thin divider views.
 * Tapping a row opens the user's detail screen, and the call button checks video permissions
 * before opening a video call.
 */
package com.galnobex.app.ui.home.fragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnobex.app.R;
import com.galnobex.app.adapter.common.CommonAdapter;
import com.galnobex.app.adapter.common.CommonViewHolder;
import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.home.HomeListBean;
import com.galnobex.app.bean.home.ItemUserInfoBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.call.CallConstants;
import com.galnobex.app.utils.DensityUtils;
import com.galnobex.app.utils.PermissionUtils;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.StringUtils;
import com.galnobex.app.utils.ToastUtil;

import d.l.b.a_2;

public class HomeVideoFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.tv_null)
    View tv_null;
    /**
     * True only when the stored profile exists with gender 0; it selects USER_LIST_MAN instead of
     * USER_LIST_WOMAN.
     */
    private boolean isShowMan;
    private CommonAdapter<ItemUserInfoBean> mAdapter;
    /**
     * Next page to request; onRefresh resets it to 1, and requestCount advances it.
     */
    private int page = 1;

    /**
     * Builds the divider placed between tags: 1dp wide, wrap_content high, with 4dp margins on
     * every side, in color_666666.
     */
    private View addView() {
        View view = new View(mActivity);
        view.setBackgroundColor(mActivity.getResources().getColor(R.color.color_666666));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(mActivity, 1), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(mActivity, 4), DensityUtils.dp2px(mActivity, 4)
                , DensityUtils.dp2px(mActivity, 4), DensityUtils.dp2px(mActivity, 4));
        view.setLayoutParams(layoutParams);
        return view;
    }


    public static HomeVideoFragment getInstance() {
        HomeVideoFragment fragment = new HomeVideoFragment();
        return fragment;
    }

    /**
     * The size is read as a pixel dimension, so it is applied with COMPLEX_UNIT_PX to avoid
     * scaling it a second time; padding is 1dp vertical and none horizontal.
     */
    private View getTagView(String des) {
        int dp2px = DensityUtils.dp2px(mActivity, 1);
        int dp2px1 = DensityUtils.dp2px(mActivity, 0);
        TextView view = new TextView(mActivity);
        view.setText(des);
        view.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.sp_10));
        view.setPadding(dp2px1, dp2px, dp2px1, dp2px);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The request is tagged with this fragment so it can be cancelled by tag. The page argument is
     * captured by the callbacks, so later changes to the page field do not affect how this
     * response is handled.
     */
    private void getUserList(int page) {

        PostRequest<LzyResponse<HomeListBean>> request;
        if (isShowMan) {
            request = OkGo.post(ApiUrls.USER_LIST_MAN);
        } else {
            request = OkGo.post(ApiUrls.USER_LIST_WOMAN);
        }
        request.params("type", "video");
        request.params("page", page);
        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        a_2.d("getUserListData -->>  ", "onSuccess");
                        // Responses that arrive after the activity is finishing or the fragment is
                        // detached are dropped without touching the list.
                        if (mActivity != null && !mActivity.isFinishing() && !isDetached()) {
                            // A null payload or list counts as an empty page; on page 1 the
                            // existing rows are left as they were.
                            if (response.body().data == null || response.body().data.getList() == null) {
                                requestCount(page, true, 0);
                                return;
                            } else {
                                requestCount(page, true, response.body().data.getList().size());
                                // Page 1 replaces all rows; any other page appends to them.
                                if (page == 1) {
                                    mAdapter.setNewData(response.body().data.getList());
                                } else {
                                    mAdapter.addData(response.body().data.getList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // The bound views are nulled on unbind, so this check stops work on a
                        // torn-down view.
                        if (refreshLayout != null) {
                            requestCount(page, false, 0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (tv_null != null) {
                            tv_null.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    @Override
    public void init() {

        // A missing profile falls through to the woman list.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }

        initRecycler();
        initRefreshLayout();

    }


    /**
     * Sets up the list adapter that binds each row's fields, tags and call button, plus a row
     * click that opens the user's details.
     */
    private void initRecycler() {

        (mAdapter = new CommonAdapter<ItemUserInfoBean>(R.layout.item_home_show_big_image_view) {
            @Override
            protected void convert(@NonNull CommonViewHolder holder, final ItemUserInfoBean item) {
                holder.loadImage(R.id.iv_head, item.getAvatar())
                        .setText(R.id.tv_name, item.getNick_name() + "")
                        .setText(R.id.tv_sign, StringUtils.show(item.getSelf_intro(), "暂无签名~"))
                        .setVisible(R.id.ll_online, item.getOnline_status() == 1)
                        .setGone(R.id.iv_real_name, item.getReal_avatar() == 1)
                        .setGone(R.id.iv_vip, item.getPerson_vrfy() == 1)
                        .setOnClickListener(R.id.iv_coming_call, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startVideo(item.getUser_id());
                            }
                        });
                FlexboxLayout flexLayout = holder.getView(R.id.flex_tags);

                // Row holders are recycled, so tags from a previously bound user must be removed
                // before new ones are added.
                flexLayout.removeAllViews();
                if (item.getTags() != null && item.getTags().size() > 0) {
                    // The item's own list is replaced by a view of its first four tags, so later
                    // rebinds find at most four.
                    if (item.getTags().size() > 4) {
                        item.setTags(item.getTags().subList(0, 4));
                    }
                    // Example: three tags produce tag, divider, tag, divider, tag, which is five
                    // children with no divider after the last.
                    for (int i = 0; i < item.getTags().size(); i++) {
                        flexLayout.addView(getTagView(item.getTags().get(i)));
                        if (i < item.getTags().size() - 1) {
                            flexLayout.addView(addView());
                        }
                    }
                }
            }

        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击用户
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The position is resolved against the adapter's current data to get the user id.
                 RouterUtilKt.navUserDetail(HomeVideoFragment.this.mActivity, mAdapter.getItem(position).getUser_id());
            }


        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    /**
     * Refresh always restarts from page 1, while load-more reuses whatever page requestCount last
     * advanced to.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUserList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getUserList(page);
            }
        });
    }

    /**
     * Example: a refresh loads page 1 and page becomes 2; a load-more returning 20 rows makes it
     * 3; an empty later page sets no-more-data and leaves it at 3. On page 1 the counter advances
     * whether or not the request succeeded.
     */
    private void requestCount(int currentPage, boolean isSuccess, int pageCount) {
        if (currentPage == 1) {
            refreshLayout.finishRefresh(isSuccess);
            page++;
        } else {
            if (isSuccess) {
                if (pageCount == 0) {
                    //没有更多
                    refreshLayout.setNoMoreData(true);
                } else {
                    //成功
                    page++;
                    // A non-empty page clears any earlier no-more-data flag so load-more works
                    // again after a refresh.
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore(true);
                }
            } else {
                //失败
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public View initView() {
        // Inflated without a parent, so layout params on the root view are not applied from a
        // container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_video, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Triggers the refresh listener, which resets page to 1 and loads the first page.
        refreshLayout.autoRefresh();
    }

    /**
     * Opens a video call only after camera and microphone permissions are granted; otherwise it
     * shows the permission tip.
     */
    private void startVideo(int toUserId){
        PermissionUtils.checkVideoPermission(mActivity,granted -> {
            if (granted) {
                RouterUtilKt.navCallVideo(mActivity,toUserId);
            } else {
                ToastUtil.showToast(CallConstants.micCameraPermissionTip);
            }
        });
    }
}
