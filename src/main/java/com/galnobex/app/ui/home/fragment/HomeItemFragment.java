/*
 * Shows one tab of the home user list in a RecyclerView, with pull-to-refresh and paged load-more
 * requested by OkGo POST. The tab type comes from the arguments, "rec" by default or "nearby". A
 * refresh resets to page 1 and replaces the adapter contents, while load-more asks for the next
 * page and appends only users whose id is not yet shown. A busy flag allows one list request at a
 * time. After each successful load, a Handler runnable polls and auto-refreshes at an interval
 * taken from AppConfig. EventBus events drive scroll-to-top, search filters that are sent with
 * later requests, and a two-stage gift animation. For some users, a scroll listener may open a
 * video-call guide dialog, which is held back for an hour per user after each attempt.
 */
package com.galnobex.app.ui.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.bean.guide.AllDialogBean;
import com.galnobex.app.bean.guide.AllDialogDetailBean;
import com.galnobex.app.bean.guide.DialogVideoCallDetailBean;
import com.galnobex.app.bean.guide.GuideCacheBean;
import com.galnobex.app.bean.home.HomeListBean;
import com.galnobex.app.bean.home.ItemUserInfoBean;
import com.galnobex.app.bean.search.SearchChoiceBean;
import com.galnobex.app.callback.CallBack;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.GuideVideoCallDialog;
import com.galnobex.app.event.AccostGiftEvent;
import com.galnobex.app.event.FastClickEvent;
import com.galnobex.app.event.SearchEvent;
import com.galnobex.app.location.LocationHelper;
import com.galnobex.app.ui.home.adapter.HomeItemAdapter;
import com.galnobex.app.utils.AudioUtil;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.JumpSettingUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ShowDialogHelper;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import d.l.b.a_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 首页所有列表页面
 */
public class HomeItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Its refresh listener loads page 1 and its load-more listener loads the next page; every
     * autoRefresh call in this class goes through the same refresh listener.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mater_header)
    MaterialHeader mater_header;//下拉刷新

    @BindView(R.id.iv_gift)
    ImageView ivGIft;//送礼物的动画

    /**
     * Shown in place of rv_list when page 1 fails or returns no users.
     */
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Made visible only on the nearby tab, when fine location is not granted at init.
     */
    @BindView(R.id.view_permissions)
    View viewPermissions;

    @BindView(R.id.tv_open_permissions)
    TextView tvOpenPermissions;


    private LinearLayoutManager mLinearManager;
    private HomeItemAdapter mHomeItemAdapter;

    /**
     * True while a gift animation runs; a new gift event is ignored until the small stage ends,
     * its setup throws, or the large stage ends with the activity gone.
     */
    private boolean isPlayAnim;

    /**
     * Set when a list request starts and cleared in onFinish, so refresh or load-more calls made
     * in the meantime return without sending a request.
     */
    private boolean isLoadUserList;
    /**
     * Page the callbacks read to tell a refresh (1) from a load-more; load-more increments it
     * before the request and onError steps it back, e.g. a failing page 3 leaves it at 2, so the
     * next load-more asks for 3 again.
     */
    private int pager = 1;
    //页面类型 rec：推荐  nearby：附近
    private String type = "rec";
    /**
     * Filter pairs from the latest SearchEvent; each one is sent as an extra request parameter
     * named by its type.
     */
    private List<SearchChoiceBean> paramList = new ArrayList<>();
    /**
     * Starts true so tabs other than nearby always start location and auto-refresh; only the
     * nearby tab recomputes it from the permission check.
     */
    boolean isGrantedPermissions = true;

    private boolean isNormalType;

    private long loadTime;

    /**
     * Created lazily by getRxPermissions and reused for later permission requests.
     */
    private XXPermissions rxPermissions;

    private boolean isShowMan;//是否展示男性数据

    /**
     * Sent as the rep parameter; empty until the first successful page-1 load, then "1" for every
     * later request from this fragment.
     */
    private String rep = "";

    /**
     * 检测是否有定位权限
     */
    private boolean checkPermissions() {
        // Only reports whether fine location is already granted; it never prompts the user.
        if (XXPermissions.isGranted(getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
            return true;
        }
        return false;
    }


    /**
     * Stores the tab type in the arguments so that init reads it back, including after the system
     * recreates the fragment.
     */
    public static HomeItemFragment getInstance(String type) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs on the main thread; tag "main" smooth-scrolls to the top, but only when the adapter
     * holds at least one item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent fastClickEvent) {
        if (mActivity == null) return;
        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
        a_2.d(" onFastClickEvent -->> index = " + fastClickEvent.tag);
        if (!TextUtils.isEmpty(fastClickEvent.tag) && fastClickEvent.tag.equals("main") && rv_list != null) {  //滚动到顶部
            if (mHomeItemAdapter != null && mHomeItemAdapter.getDatas() != null && mHomeItemAdapter.getDatas().size() > 0) {
                a_2.d("  滚动到第一项 -->> ");
                rv_list.smoothScrollToPosition(0);
            }
        }
    }


    @Override
    public View initView() {
        // Inflating without a parent means the layout root's own layout params are not applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_item, null);
        return inflate;
    }

    /**
     * 获取 XXPermissions 实例，多次调用返回同一个实例
     */
    private XXPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = XXPermissions.with(this);
        }
        return rxPermissions;
    }

    @Override
    public void init() {
        // Paired with unregister in onDestroy; the three @Subscribe handlers receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When the arguments carry no type string, type becomes null instead of keeping "rec".
            type = arguments.getString("type");
        }

        // Only the nearby tab depends on location permission; without it the overlay is shown, and
        // neither location nor the list load is started.
        if (TextUtils.equals(type, "nearby")) {//判断无定位权限页面
            isGrantedPermissions = checkPermissions();
            if (!isGrantedPermissions) {
                viewPermissions.setVisibility(View.VISIBLE);
                tvOpenPermissions.setOnClickListener(v -> {
                    // The outcome of the request is handed to HomeItemPermissionCallback, which is
                    // given this fragment.
                    requestPermissions(new HomeItemPermissionCallback(HomeItemFragment.this));
                });

            }
        }

        if (isGrantedPermissions) {
            getLocationInfo();
        }

        // Gender 0 selects the show-man case; a missing profile counts as not show-man.
        isShowMan = Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0;

        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));

        initAdapter();

        // Pull-down and autoRefresh both arrive here: any playing audio stops and page 1 is
        // reloaded, which replaces the list in onSuccess.
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            AudioUtil.getInstance().stop();
            pager = 1;
            getUserList(1);
        });

        // The page is incremented before the request, so the response handler sees a page above 1
        // and appends.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getUserList(pager);
        });


        // Interval in milliseconds for heartBeatRunnable, e.g. a setting of 30 seconds gives 30000
        // ms; a value of 0 means getUserList never starts polling.
        if (isShowMan) {
            HEART_BEAT_RATE = AppConfig.REFRESH_SECONDS_SHOW_MAN * 1000L; //自动刷新的间隔时间，单位毫秒
        } else {
            HEART_BEAT_RATE = AppConfig.REFRESH_SECONDS * 1000L; //自动刷新的间隔时间，单位毫秒
        }

    }


    /**
     * Starts location through LocationHelper; it is called only after permission is known to be
     * granted.
     */
    final void getLocationInfo() {//定位
        LocationHelper.getInstance().startLocaltion();
    }


    /**
     * The layout manager and adapter are created once, so a second call reattaches the same
     * instances and keeps the loaded items.
     */
    private void initAdapter() {
        if (mLinearManager == null) {
            mLinearManager = new LinearLayoutManager(mActivity);
        }

        if (mHomeItemAdapter == null) {
            mHomeItemAdapter = new HomeItemAdapter(mActivity, type);
        }
        rv_list.setLayoutManager(mLinearManager);
        rv_list.setAdapter(mHomeItemAdapter);


        // The guide-dialog scroll listener is attached only for a known user whose gender is not
        // 0.
        if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() == 0) {
            //无用户信息或 gender 为 0 时不监听滚动
        } else {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 0 is SCROLL_STATE_IDLE, so the check runs once each time a scroll settles,
                    // not on every frame.
                    if (newState == 0) {
                        if (mLinearManager != null) {
                            int firstVisibleItem = mLinearManager.findFirstVisibleItemPosition();
                            a_2.d(" firstVisibleItem = " + firstVisibleItem);
                            // Settling with position 8 (the ninth item) at the top triggers the
                            // dialog check; position 7 does not.
                            if (firstVisibleItem > 7) {
                                showGuideVideoDialog();
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * 判断是否显示弹窗
     */
    private boolean isShowGuideVideoDialog() {
        // Cached JSON holding the user id and time of the last dialog attempt, written by
        // showGuideVideoDialog.
        String json = SpUtils.getString("guide_video_call", "");
        if (!TextUtils.isEmpty(json)) {
            GuideCacheBean guideCacheBean = new Gson().fromJson(json, GuideCacheBean.class);
            // The one-hour pause applies only to the same user id; a cache entry saved for another
            // account is ignored.
            if (guideCacheBean != null
                    && guideCacheBean.getUserId() == Shareds.getInstance().getUserId()) {
                // Example: saved at T and checked at T + 30 min gives 1,800,000 ms, which is below
                // 3,600,000, so no dialog; at T + 61 min the check passes.
                if (System.currentTimeMillis() - guideCacheBean.getTime() < 60 * 60 * 1000) {
                    //时间间隔小于 1小时
                    a_2.d(" 时间间隔小于 1小时");
                    return false;
                }
            }
        }

        // The shared dialog config must also contain a call_video entry whose show flag is not 0.
        if (ShowDialogHelper.extraDialogMap.size() == 0) {
            return false;
        }

        AllDialogBean.ShowListDTO dto = ShowDialogHelper.extraDialogMap.get("call_video");
        if (dto == null) {
            a_2.d(" dto = null ");
            return false;
        }
        if (dto.getShow() == 0) {
            return false;
        }
        return true;
    }


    /**
     * 展示视频引导界面弹窗
     */
    private void showGuideVideoDialog() {
        a_2.d(" showGuideVideoDialog -->> ");
        if (!isShowGuideVideoDialog()) {
            return;
        }

        // The timestamp is saved before the request, so the one-hour pause starts even when the
        // request fails or returns no call_video details.
        GuideCacheBean guideCacheBean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
        SpUtils.put("guide_video_call", new Gson().toJson(guideCacheBean));

        // The dialog opens only if the activity is still running and the response carries
        // call_video details.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.POP_DETAIL)
                .params("pop_type", "call_video")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        a_2.d(" showGuideVideoDialog onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (HomeItemFragment.this.mActivity == null || HomeItemFragment.this.mActivity.isFinishing() || response == null || response.body().data == null) {
                            return;
                        }

                        a_2.d(" showGuideVideoDialog onSuccess -->>  " + new Gson().toJson(response.body().data));

                        DialogVideoCallDetailBean data = response.body().data.getCall_video();

                        if (data == null) {
                            return;
                        }

                        GuideVideoCallDialog dialog = new GuideVideoCallDialog(HomeItemFragment.this.mActivity, data);
                        dialog.show();
                    }
                });
    }


    /**
     * 获取用户列表
     */
    private void getUserList(int pager) {
        // A call made while a list request is in flight returns at once; onFinish clears the flag
        // after success or error.
        if (isLoadUserList) {
            return;
        }
        isLoadUserList = true;


        // Show-man users get a separate endpoint; both endpoints receive the same parameters.
        PostRequest<LzyResponse<HomeListBean>> request;

        if (isShowMan) {
            request = OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.USER_LIST_SHOW_MAN);
        } else {

            request = OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.USER_LIST);
        }

        // The page sent here comes from the argument, while the callbacks below read the pager
        // field.
        request.params("type", type);
        request.params("page", pager);
        request.params("rep", rep);


        // Each filter adds one parameter: a bean with type X and value Y sends X=Y.
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean bean : paramList) {
                a_2.d(" type = " + bean.getType() + "  value = " + bean.getValue());
                request.params(bean.getType(), bean.getValue());
            }
        }

        // NO_CACHE makes every refresh go to the network.
        request
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        // An error on page 1 replaces the list with the empty view; a failed later
                        // page ends the load-more and keeps the same page for the next attempt.
                        if (HomeItemFragment.this.pager == 1) {
                            refreshLayout.finishRefresh();
                            tvNull.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        } else {
                            HomeItemFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the busy flag is released in both cases.
                        isLoadUserList = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        a_2.d("getUserListData -->>  ", "onSuccess");

                        // A response that arrives after the activity finishes or the fragment
                        // detaches is dropped; onFinish still clears the busy flag.
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }

                        // Page 1 replaces the adapter contents and picks between the list and the
                        // empty view.
                        if (HomeItemFragment.this.pager == 1) {
                            if (mHomeItemAdapter != null) {
                                mHomeItemAdapter.updateItems(response.body().data.getList());
                            }

                            // Ends the refresh header animation after a 500 ms delay.
                            refreshLayout.finishRefresh(500);
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rv_list.setVisibility(View.GONE);
                                tvNull.setVisibility(View.VISIBLE);
                            } else {
                                tvNull.setVisibility(View.GONE);
                                rv_list.setVisibility(View.VISIBLE);
                            }

                            // From here on, every request carries rep=1.
                            rep = "1";
                        } else {
                            List<ItemUserInfoBean> datas = response.body().data.getList();
                            if (datas != null && datas.size() > 0) {
                                if (mHomeItemAdapter != null) {
                                    boolean isAdd;
                                    List<ItemUserInfoBean> mAddDatas = new ArrayList<>();

                                    //跳过已在列表中的用户
                                    for (ItemUserInfoBean userInfoBean : datas) {
                                        isAdd = true;
                                        // Each new user is compared by user_id against every
                                        // loaded item; e.g. new ids 5, 6 and 7 against a list
                                        // holding 6 keep only 5 and 7.
                                        for (ItemUserInfoBean homeListBean : mHomeItemAdapter.getDatas()) {
                                            if (homeListBean.getUser_id() == userInfoBean.getUser_id()) {
                                                isAdd = false;
                                            }
                                        }
                                        if (isAdd) {
                                            mAddDatas.add(userInfoBean);
                                        }
                                    }
                                    // Called even when every user was a duplicate, in which case
                                    // it passes an empty list.
                                    mHomeItemAdapter.addItems(mAddDatas);
                                }
                                refreshLayout.finishLoadMore();
                            } else {
                                // A null or empty later page marks the end, so load-more stops
                                // offering further pages.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // The same runnable is rescheduled after every successful load, replacing
                        // any pending post so only one polling chain runs.
                        if (HEART_BEAT_RATE > 0) {
                            //不为 0 才开始轮询操作
                            mHandler.removeCallbacks(heartBeatRunnable);
                            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                        }
                        // Marks the load time, so heartBeatRunnable waits a full interval from
                        // this point before its next auto-refresh.
                        sendTime = System.currentTimeMillis();
                    }
                });
    }


    /**
     * 请求权限
     */
    private void requestPermissions(final CallBack<Boolean> callBack) {//请求定位权限
        // Asks for fine location; the callback gets true only when all requested permissions are
        // granted, and false on any denial.
        this.getRxPermissions()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user chose never to be asked again, a toast is shown and the
                        // app settings screen opens before false is reported.
                        if (never) {
                            ToastUtil.showToast("你已选择拒绝并不再询问，请前往应用设置开启权限!");
                            JumpSettingUtils.appSettingActivity(getContext());
                            callBack.onSuccess(false);
                        } else {
                            //只是一次拒绝
                            callBack.onSuccess(false);
                        }
                    }
                });
    }


    /**
     * Time of the last successful list load or auto-refresh, compared against HEART_BEAT_RATE by
     * heartBeatRunnable.
     */
    private long sendTime = 0;
    /**
     * Set in init; it stays 0 until then, and 0 keeps polling from starting.
     */
    private long HEART_BEAT_RATE = 0;  //自动刷新的间隔时间，单位毫秒
    /**
     * Bound to the looper of the thread that constructs the fragment; it runs heartBeatRunnable.
     */
    private final Handler mHandler = new Handler();
    /**
     * Refreshes only when a full interval has passed since sendTime, then reposts itself in either
     * case. With 60000 ms and a load at t=0, the run at t=60000 sees 60000 >= 60000 and refreshes,
     * and that load reschedules the chain.
     */
    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }

                sendTime = System.currentTimeMillis();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    protected void loadData() {
        super.loadData();

        a_2.d(" loadData -->> ");

        if (isGrantedPermissions) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting poll, so the runnable no longer fires after destruction.
        mHandler.removeCallbacks(heartBeatRunnable);

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }

        a_2.d(" isHidden =  " + isHidden());

        if (getUserVisibleHint() && !isHidden() && event.getType() == 1) {//搭讪礼物
            a_2.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));

            ToastUtil.showToast("搭讪成功");

            starGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
        }
    }


    /**
     * First stage: the gift image grows from 0 to 1.2 and back to 1 while fading in over 2000 ms;
     * if the activity is still alive at the end, it hands the view to playSmallAnimation, which
     * clears isPlayAnim.
     */
    private void starGiftLargeAnimation(String giftUrl, int[] location) {
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            if (!TextUtils.isEmpty(giftUrl)) {
                if (ivGIft != null) {
                    // Drops a gift that arrives while an earlier one is still animating.
                    if (isPlayAnim) {
                        return;
                    }

                    isPlayAnim = true;
                    ivGIft.setVisibility(View.VISIBLE);
                    ImageLoadeUtils.loadImage(mActivity, giftUrl, ivGIft);

                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(ivGIft, "scaleX", 0f, 1.2f, 1f);
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(ivGIft, "scaleY", 0f, 1.2f, 1f);
                    ObjectAnimator anim3 = ObjectAnimator.ofFloat(ivGIft, "alpha", 0f, 1f, 1f);//2秒
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.play(anim1).with(anim2).with(anim3);
                    animSet.setDuration(2000);
                    animSet.start();
                    animSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            a_2.d(" -- playLargeAnimation -->> start");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            a_2.d(" -- playLargeAnimation -->> end ");


                            if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                                if (ivGIft != null) {
                                    playSmallAnimation(ivGIft, location);
                                    return;
                                }
                            }

                            // Reached when the activity is gone or the view is unbound, so the
                            // guard is released without running the second stage.
                            isPlayAnim = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    return;
                }
            }
        }

        // With no usable activity, an empty URL or an unbound view, the flag is left cleared and
        // nothing is shown.
        isPlayAnim = false;
    }

    /**
     * 小动画
     */
    private void playSmallAnimation(ImageView imageView, int[] location) {
        try {
            int[] loca = new int[2];
            imageView.getLocationOnScreen(loca);

            float translationX = 0;
            float translationY = 0;

            // The offset is target minus current position; e.g. a view at (400, 300) and a target
            // at (100, 900) give -300 and 600. A null target keeps the view in place while it
            // fades.
            if (location != null) {
                translationX = location[0] - loca[0];
                translationY = location[1] - loca[1];
            }

            ObjectAnimator anim1 = ObjectAnimator.ofFloat(imageView, "translationX", 0f, translationX);//平移
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(imageView, "translationY", 0f, translationY);//平移
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);//透明度
            ObjectAnimator anim4 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);//缩放
            ObjectAnimator anim5 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f);//缩放
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(1000);
            animSet.playTogether(anim1, anim2, anim3, anim4, anim5);
            animSet.start();
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (imageView != null) {
                        // Resetting the translation returns the view to its layout position for
                        // the next gift.
                        imageView.setTranslationX(0f);
                        imageView.setTranslationY(0f);
                        imageView.setVisibility(View.GONE);
                    }

                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } catch (Exception e) {
            // A failure during setup hides the view and releases the guard, so later gifts can
            // still animate.
            isPlayAnim = false;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            a_2.d(" Exception =  " + e.toString());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent searchEvent) {//搜索筛选事件
        if (mActivity == null) return;
        if (mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) return;
        if (!getUserVisibleHint() || !isVisible()) return;
        a_2.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());

        if (paramList != null) {
            paramList.clear();
            paramList.addAll(searchEvent.getList());
        }

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
