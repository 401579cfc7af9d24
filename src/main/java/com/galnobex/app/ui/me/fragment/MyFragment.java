/*
 * Builds the user's own profile page: on each resume it requests user info, sign-in reward data
 * and coin balance, while loadData requests the banner and the server-driven menu layout. The menu
 * response places group 0 as a counter row, group 1 as an icon row and groups 2 and 3 as list
 * rows. Counter values from user info are cached in int fields and also pushed into TextViews that
 * initAttentionUI creates, so the two responses may arrive in either order. Sign state set by
 * initSignUI is read later by toSign and by the main-tab handler. A CompressHeadEvent starts the
 * avatar chain: compressImages, then undateImage uploads, then undateHead saves on the server and
 * refreshes the cached profile.
 */
package com.galnobex.app.ui.me.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.galnobex.app.R;
import com.galnobex.app.adapter.MyItemAdapter;
import com.galnobex.app.base.BaseFragment;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.guide.AllDialogDetailBean;
import com.galnobex.app.bean.guide.DialogCompleteHeadBean;
import com.galnobex.app.bean.guide.DialogGuideNewBean;
import com.galnobex.app.bean.home.BannerBean;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.me.AppMenuBean;
import com.galnobex.app.bean.me.CoinBean;
import com.galnobex.app.bean.message.NotifyRemindBean;
import com.galnobex.app.bean.redPack.RedPackRewardBean;
import com.galnobex.app.bean.redPack.RedPackSignBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback2.DismissListener;
import com.galnobex.app.dialog.redPack.DaySignDialog;
import com.galnobex.app.dialog.redPack.DaySignSuccessDialog;
import com.galnobex.app.dialog.userGuide.GuideUpHeadDialog;
import com.galnobex.app.event.CompressHeadEvent;
import com.galnobex.app.event.MainTabEvent;
import com.galnobex.app.event.TaskRefreshEvent;
import com.galnobex.app.event.UndateUserInfoEvent;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.home.UserEditInfoActivity;
import com.galnobex.app.ui.home.adapter.BannerAdapter;
import com.galnobex.app.ui.redPack.adapter.RedPackSignAdapter;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.DensityUtils;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.OssUtils;
import com.galnobex.app.utils.RouterChainUtil;
import com.galnobex.app.utils.ScreenUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.SpUtilsTagKey;
import com.galnobex.app.utils.SpannableUtils;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.UmEvent;
import com.galnobex.app.view.MyTextView;
import com.galnobex.app.view.recyclerview.GridSpacingItemDecoration;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import d.l.b.a_2;

import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements Observer {

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.edit_info)
    TextView editInfo;

    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.ll_menu_0)
    ViewGroup ll_menu_0;

    @BindView(R.id.ll_menu_1)
    ViewGroup ll_menu_1;

    @BindView(R.id.ad_banner)
    Banner mADBanner;

    @BindView(R.id.tv_level)
    TextView tvLevel;


    @BindView(R.id.share_img)
    View shareImg;

    /*钱包*/
    @BindView(R.id.ll_wallet)
    LinearLayout mLLWallet;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /*我的*/
    @BindView(R.id.ll_attention_about)
    ViewGroup ll_attention_about;

    @BindView(R.id.ll_normal)
    ViewGroup ll_normal;

    @BindView(R.id.view_head_verify)
    View mHeadVerify;

    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.tv_name)
    TextView mTvNickname;

    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    /**
     * List adapter for menu groups 2 and 3. It is created empty in initItemUi, and initUI appends
     * to it.
     */
    private MyItemAdapter mAdapter;

    /**
     * Last counts read from user info by refreshData. initAttentionUI shows them when it builds
     * the counter cells, so counts that arrived before the menu still appear.
     */
    private int attentionNum, fansNum, visitorNum, dynamicNum;
    @BindView(R.id.me_red_pack)
    View meRedPack;

    @BindView(R.id.rv_top)
    RecyclerView mRvSign;

    @BindView(R.id.tv_sign_title)
    MyTextView tvSignTitle;

    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;

    /*实名认证*/
    @BindView(R.id.tv_is_real)
    View mTvIsReal;

    @BindView(R.id.tv_is_identity)
    View mTvIsIdentity;

    @BindView(R.id.fl_sign)
    View flSign;


    /**
     * Count TextViews built at runtime by initAttentionUI for the keys attention, fans, visitor
     * and dynamic. Each is null until the menu has been laid out with that key, which is why
     * refreshData checks each one.
     */
    private TextView mTvAttentionNum, mTvFansNum, mTvVisitorNum, mDynamicNum;


    /**
     * Set only by initSignUI. Until sign data first arrives it stays 0, so the main-tab handler
     * treats today as unsigned.
     */
    private int signToday;//签到状态 ，0未签到，1已签到
    /**
     * Passed to the success dialog in toSign. It holds the count from the last sign data load,
     * taken before the new sign-in is counted.
     */
    private int signDays = 0;//已签到天数
    /**
     * Counts "me" tab events. The first event skips the user and sign reloads that onResume also
     * issues, and the second is the only one that can open the daily sign dialog.
     */
    private int clickIndex;//当前页面点击标识
    /**
     * Created once by initSignAdapter. initSignUI updates it only when it is non-null.
     */
    private RedPackSignAdapter mRewardAdapter;


    @Override
    public View initView() {
        // Inflating with a null parent means the root's XML layout_ attributes are not resolved
        // against a parent here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_me2, null);
    }


    @Override
    public void init() {
        // Both the Observer and the EventBus subscriptions start here. Both are undone in
        // onDestroy().
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        // Both adapters must exist before any response arrives. initUI calls mAdapter.addData
        // without a null check, and initSignUI silently skips the grid when mRewardAdapter is
        // null.
        initSignAdapter();
        initItemUi();
    }

    /**
     * Banner and menu are requested here rather than in onResume, so coming back to the page does
     * not re-request them the way user, sign and coin data are.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getBanner();
        getMenuConfig();
    }


    /**
     * 获取轮播图配置
     */
    private void getBanner() {
        // NO_CACHE sends the request to the network with no cached copy. Tagging it with the
        // fragment groups it under this fragment for OkGo's tag-based cancellation.
        OkGo.<LzyResponse<BannerBean>>post(ApiUrls.BANNER)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                        a_2.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                        // Views and mActivity are used below, so a response that lands after the
                        // fragment is detached or has no activity is dropped.
                        if (isDetached() || mActivity == null) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        List<BannerBean.ListBean> bannerList = response.body().data.getList();
                        // An empty list returns before VISIBLE is set, so the banner keeps
                        // whatever visibility the layout gave it.
                        if (bannerList == null || bannerList.size() == 0) {
                            return;
                        }
                        mADBanner.setVisibility(View.VISIBLE);
                        // Every successful response builds a new indicator and adapter, replacing
                        // the ones from any earlier call.
                        IndicatorView indicatorView = new IndicatorView(mActivity)
                                .setIndicatorColor(Color.DKGRAY)
                                .setIndicatorSelectorColor(Color.WHITE);

                        // Converts 10 dp to pixels and places the indicator that far above the
                        // banner's bottom edge.
                        indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(getContext(), 10);
                        mADBanner.setIndicator(indicatorView);
                        mADBanner.setAutoPlay(true);
                        BannerAdapter bannerNoticeAdapter = new BannerAdapter(mActivity);
                        mADBanner.setAdapter(bannerNoticeAdapter);
                        bannerNoticeAdapter.updateItems(bannerList);
                    }
                });

    }


    @OnClick({R.id.tv_copy, R.id.iv_head, R.id.view_name, R.id.tv_sign_title, R.id.ll_wallet, R.id.edit_info, R.id.share_img})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.view_name:
                toUserInfoDetailActivity();
                break;
            case R.id.ll_wallet:
                RouterChainUtil.parseChain(mActivity, "in://myAccount");
                break;
            case R.id.tv_sign_title:
                // initSignUI disables the sign title once signToday is 1, so this branch is
                // reached only while today is unsigned.
                toSign();
                break;
            case R.id.edit_info:
                UmEvent.onEventObject("ud_data", "主页-编辑资料", "编辑资料");
                UserEditInfoActivity.toActivity(mActivity);
                break;
            case R.id.share_img:
                RouterChainUtil.parseChain(mActivity, "in://inviteShare");
                break;
            case R.id.tv_copy:
                // Copies the same user_profile_id that refreshData shows in mTvId. Nothing is
                // copied when the cached profile or its id is null.
                LoginBean.UserInfoBean mMyInfo = Shareds.getInstance().getMyInfo();
                if (mMyInfo != null && mMyInfo.getUser_profile_id() != null) {
                    setClipboard(mMyInfo.getUser_profile_id());
                }
                break;
        }
    }


    /**
     * 获取菜单配置
     */
    private void getMenuConfig() {
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cached response
        // only when the request fails.
        OkGo.<LzyResponse<List<AppMenuBean>>>post(ApiUrls.MENU_CONFIG)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AppMenuBean>>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<List<AppMenuBean>>> response) {
                        super.onCacheSuccess(response);
                        // Forwards the cached response to onSuccess, so a fallback menu is laid
                        // out exactly like a fresh one.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<AppMenuBean>>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<List<AppMenuBean>>> response) {
                        a_2.d("onSuccess -->> ");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // Touches views only after the activity-state checks above have passed.
                        initUI(response.body().data);
                    }
                });
    }


    /**
     * 获取签到数据
     */
    private void getSignData() {
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiUrls.SIGN_IN_DATA)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        a_2.d(" onError -->> ");
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        flSign.setVisibility(View.GONE);
                        mRvSign.setVisibility(View.GONE);
                        tvSignTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        a_2.d(" getSignData onSuccess -->> ");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }

                        RedPackRewardBean data = response.body().data;
                        initSignUI(data);
                    }
                });
    }


    /**
     * A group's position in the list decides where it goes, and groups past index 3 are ignored.
     * For example, with three groups, group 0 fills the counter row, group 1 fills the icon row
     * and group 2 is appended to the list.
     */
    private void initUI(List<AppMenuBean> list) {
        for (int i = 0; i < list.size(); i++) {
            AppMenuBean bean = list.get(i);
            // chils may be null. initAttentionUI and initNormalUI handle that themselves, and
            // groups 2 and 3 are checked just below.
            List<AppMenuBean> chils = bean.getChils();
            if (i == 0) {
                initAttentionUI(chils);
            } else if (i == 1) {
                initNormalUI(chils);
            } else if (i == 2 || i == 3) {
                if (chils != null && chils.size() > 0) {
                    boolean isHaveShareButton = false;
                    for (int j = 0; j < chils.size(); j++) {
                        if (chils.get(j).getRoute().equals("in://inviteShare")) {
                            chils.remove(j);
                            isHaveShareButton = true;
                            break;
                        }
                    }
                    // This method only ever makes shareImg visible; it never hides it.
                    if (isHaveShareButton) {
                        shareImg.setVisibility(View.VISIBLE);
                    }
                    // Appends to whatever the adapter already holds, so groups 2 and 3 end up in
                    // one list in that order.
                    mAdapter.addData(chils);
                }
            }
        }
    }


    /**
     * Builds one vertical cell per menu item, with an icon above a title. An empty or null group
     * hides the row with GONE. removeAllViews runs first, so a second call replaces the cells
     * instead of adding to them.
     */
    private void initNormalUI(List<AppMenuBean> chils) {
        if (chils == null || chils.size() == 0) {
            ll_normal.setVisibility(View.GONE);
            return;
        }
        ll_normal.removeAllViews();
        ll_normal.setVisibility(View.VISIBLE);

        // One dp in pixels, used as the unit for the 56 dp square icon. For example, if dp2px
        // returns 3 here, each icon is 168 px square.
        int m1 = DensityUtils.dp2px(mActivity, 1);
        for (int i = 0; i < chils.size(); i++) {
            AppMenuBean menu = chils.get(i);
            LinearLayout linearLayout = new LinearLayout(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every cell gives the cells equal shares of the row when the parent is a
            // LinearLayout along that axis.
            layoutParams.weight = 1;
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);


            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(m1 * 56, m1 * 56));
            linearLayout.addView(imageView);

            TextView textView = new TextView(mActivity);
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
            textView.setTextSize(12);
            // Concatenating with an empty string means a null title shows as the text null instead
            // of throwing.
            textView.setText("" + menu.getTitle());
            textView.setGravity(Gravity.CENTER);
            linearLayout.addView(textView);

            // Each listener captures its own menu item, so every cell opens its own route.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterChainUtil.parseChain(mActivity, menu.getRoute());
                }
            });

            ImageLoadeUtils.loadImageDefault(menu.getImgUrl(), imageView);
            ll_normal.addView(linearLayout);
        }
    }

    private void initItemUi() {
        mAdapter = new MyItemAdapter(null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppMenuBean item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            RouterChainUtil.parseChain(mActivity, item.getRoute());
        });
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Builds one cell per item, with a large count above a small title. An empty group uses
     * INVISIBLE rather than GONE, so the row keeps its space. An item whose key matches none of
     * the four known keys gets a count view with no text.
     */
    private void initAttentionUI(List<AppMenuBean> chils) {
        if (chils == null || chils.size() == 0) {
            ll_attention_about.setVisibility(View.INVISIBLE);
            return;
        }
        ll_attention_about.removeAllViews();
        ll_attention_about.setVisibility(View.VISIBLE);
        // A 5 dp gap between the count and the title below it.
        int line = DensityUtils.dp2px(mActivity, 5);

        for (int i = 0; i < chils.size(); i++) {
            AppMenuBean menu = chils.get(i);
            LinearLayout linearLayout = new LinearLayout(mActivity);

            TextView textView = new TextView(mActivity);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorT3));
            textView.setTextSize(20);
            textView.setPadding(0, 0, 0, line);
            linearLayout.addView(textView);
            // Keeping each count view lets refreshData update the number later without rebuilding
            // the row. The cached value shows at once; for example, if user info already set
            // fansNum to 12, the fans cell starts at 12.
            if (TextUtils.equals(menu.getKey(), "attention")) {
                mTvAttentionNum = textView;
                textView.setText(attentionNum + "");
            } else if (TextUtils.equals(menu.getKey(), "fans")) {
                mTvFansNum = textView;
                textView.setText(fansNum + "");
            } else if (TextUtils.equals(menu.getKey(), "visitor")) {
                mTvVisitorNum = textView;
                textView.setText(visitorNum + "");
            } else if (TextUtils.equals(menu.getKey(), "dynamic")) {
                mDynamicNum = textView;
                textView.setText(dynamicNum + "");
            }
            linearLayout.setOnClickListener((view) -> {
                RouterChainUtil.parseChain(mActivity, menu.getRoute());
            });

            TextView tvDesc = new TextView(mActivity);
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.colorT9));
            tvDesc.setTextSize(12);
            tvDesc.setText(menu.getTitle() + "");
            linearLayout.addView(tvDesc);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            // Gives each cell 19 dp of padding above and 28 dp below.
            linearLayout.setPadding(0, DensityUtils.dp2px(mActivity, 19), 0, DensityUtils.dp2px(mActivity, 28));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ll_attention_about.addView(linearLayout);

        }

    }


    /**
     * Fills the sign-in grid and button from the reward data. With no data or an empty list, the
     * grid, the button and their container are all hidden.
     */
    private void initSignUI(RedPackRewardBean rewardBean) {
        a_2.d(" initUI -->> ");
        if (mRvSign == null) {
            return;
        }
        if (rewardBean == null || mRvSign == null
                || rewardBean.getSignin_list() == null || rewardBean.getSignin_list().size() == 0) {
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }

        flSign.setVisibility(View.VISIBLE);

        List<RedPackRewardBean.SigninListDTO> listDTOList = rewardBean.getSignin_list();

        // Stores the state that toSign and the main-tab handler read later.
        signToday = rewardBean.getSignin_today();
        signDays = rewardBean.getSignin_days();

        // Marks only the first day whose signined is 0. For example, with signined values 1, 1, 0,
        // 0 the third entry gets the tip. When every day is signed, nothing is marked.
        for (int i = 0; i < listDTOList.size(); i++) {
            if (listDTOList.get(i).getSignined() == 0) {
                listDTOList.get(i).setTips(true);
                break;
            }
        }
        if (mRewardAdapter != null) {
            mRewardAdapter.updateItems(listDTOList);
            mRewardAdapter.setSignin_today(signToday);
        }

        mRvSign.setVisibility(View.VISIBLE);
        tvSignTitle.setVisibility(View.VISIBLE);

        // Once signed, the button is disabled, turns grey and reads 已签到. Otherwise it is enabled,
        // pink and reads 签到.
        tvSignTitle.setEnabled(signToday == 0);
        tvSignTitle.setBackgroungColor(Color.parseColor(signToday == 1 ? "#EEEEEE" : "#FF416E"), Color.parseColor(signToday == 1 ? "#EEEEEE" : "#FF416E"));
        tvSignTitle.setTextColor(getResources().getColor(signToday == 1 ? R.color.color_999999 : R.color.white));
        tvSignTitle.setText(signToday == 1 ? "已签到" : "签到");

        // The day count comes straight from the response rather than from signDays, though both
        // hold the same value at this point.
        tvSignCount.setText(SpannableUtils.getSpannable(mActivity, rewardBean.getSignin_days()));

    }


    /**
     * 初始化签到适配器
     */
    private void initSignAdapter() {
        // Returning early on a second call stops a second spacing decoration from being added to
        // mRvSign.
        if (mRewardAdapter != null) {
            return;
        }
        mRewardAdapter = new RedPackSignAdapter(mActivity, 1);
        // Seven columns. The same 7 is passed to the spacing decoration, and the two counts must
        // match for the spacing to line up.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 7);

        // Converts 4 dp to pixels for the gap between grid cells.
        int spacingInPixels = DensityUtils.dp2px(mActivity, 4);
        RecyclerView.ItemDecoration mItemDecoration = new GridSpacingItemDecoration(7, spacingInPixels, false);
        mRvSign.addItemDecoration(mItemDecoration);
        mRvSign.setLayoutManager(gridLayoutManager);
        mRvSign.setAdapter(mRewardAdapter);
        mRvSign.setNestedScrollingEnabled(false);

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // On success, the profile is stored in Shareds first, UndateUserInfoEvent tells other
        // subscribers, and then refreshData reads the profile back from Shareds. refreshData also
        // does the activity check this callback skips.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        LoginBean.UserInfoBean userInfoBean = response.body().data;
                        if (userInfoBean == null) {
                            return;
                        }
                        Shareds.getInstance().setMyInfo(userInfoBean);
                        EventBus.getDefault().post(new UndateUserInfoEvent());
                        refreshData();
                    }
                });
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Reads the shared cached profile rather than a response, so undateHead's avatar change
        // also shows here on the next refresh.
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        LoginBean.UserInfoBean mMyInfo = Shareds.getInstance().getMyInfo();
        ImageLoadeUtils.loadImageDefault(mActivity, mMyInfo.getAvatar(), mIvHead);

        //头像认证
        mHeadVerify.setVisibility(mMyInfo.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);

        mTvNickname.setText(mMyInfo.getNick_name());
        mTvId.setText("ID:" + mMyInfo.getUser_profile_id());

        // ivSex is selected only for gender 1, while age below is selected for any gender other
        // than 0.
        ivSex.setSelected(mMyInfo.getGender() == 1);

        // Gender 0 uses the ml badge set and every other gender uses the hq set. Levels above 20
        // get bg3, 11 to 20 get bg2, and 10 or below get bg1. For example, level 20 gives bg2 and
        // level 21 gives bg3.
        if (mMyInfo.getGender() == 0) {
            if (mMyInfo.getLevel() > 20) {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg3);
            } else if (mMyInfo.getLevel() > 10) {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg2);
            } else {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg1);
            }
        } else {
            if (mMyInfo.getLevel() > 20) {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg3);
            } else if (mMyInfo.getLevel() > 10) {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg2);
            } else {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg1);
            }

        }

        tvLevel.setText(mMyInfo.getLevel() + "");

        // Only hiding happens here; for a nonzero show_coin, meRedPack keeps whatever visibility
        // it already had.
        if (mMyInfo.getShow_coin() == 0) {
            meRedPack.setVisibility(View.GONE);
        }
        // The edit label's text is cleared when gender is 0 or show_coin is 0, and left as it is
        // otherwise.
        if (mMyInfo.getGender() == 0 || mMyInfo.getShow_coin() == 0) {
            editInfo.setText("");
        }

        // The counts are cached before the views are set, so a counter row built later by
        // initAttentionUI starts with these numbers.
        attentionNum = mMyInfo.getFollow_num();
        fansNum = mMyInfo.getFans_num();
        visitorNum = mMyInfo.getVisit_num();
        dynamicNum = mMyInfo.getTrends_num();

        if (mTvAttentionNum != null) {
            mTvAttentionNum.setText("" + attentionNum);
        }
        if (mTvFansNum != null) {
            mTvFansNum.setText("" + fansNum);
        }
        if (mTvVisitorNum != null) {
            mTvVisitorNum.setText("" + visitorNum);
        }
        if (mDynamicNum != null) {
            mDynamicNum.setText("" + dynamicNum);

        }
        age.setSelected(mMyInfo.getGender() != 0);

        // The header background image shows only when a reward image URL is present, and is hidden
        // otherwise.
        if (!TextUtils.isEmpty(mMyInfo.getReward_img())) {
            ivHeadBg.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mActivity, mMyInfo.getReward_img(), ivHeadBg);
        } else {
            ivHeadBg.setVisibility(View.GONE);
        }
    }


    private void initTopGuideData() {
        // Asks for the host_new popup. This request has no tag, so cancelling by this fragment's
        // tag does not reach it.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.POP_DIALOG)
                .params("pop_type", "host_new", new boolean[0])
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a_2.d("  onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) {
                    return;
                }
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                DialogGuideNewBean host_new = response.body().data.getHost_new();

                if (host_new != null) {
                    if (host_new.getTask_list() != null) {
                        if (host_new.getTask_list().size() == 0) {
                            return;
                        }
                    }
                }
            }
        });
    }


    /**
     * Needs a non-null mActivity to reach the clipboard service. The toast is shown after the clip
     * is set.
     */
    public void setClipboard(String s) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", s);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast("复制成功！");
    }

    /**
     * 压缩图片
     */
    private void compressImages(List<String> images) {
        // Each path is compressed on its own and fires its own callback. For example, two images
        // lead to two uploads and two head updates, and whichever finishes last sets the avatar.
        for (int i = 0; i < images.size(); i++) {
            Luban.with(mActivity)
                    .load(images.get(i))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs, matched without regard to case, are excluded
                            // from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // A missing result file means nothing is uploaded for that image.
                            if (file == null || !file.exists()) {
                                return;
                            }
                            undateImage(file.getPath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = "压缩出错" + e.getMessage();
                        }
                    })
                    .launch();
        }

    }

    /**
     * 签到
     */
    private void toSign() {
        // Sends the sign-in. On result 1 it shows the success dialog with signDays and then
        // reloads sign data, which disables the button through initSignUI. Any other result shows
        // the server's res_info, or 签到失败 when that is null.
        a_2.d("  toSign -->> ");
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiUrls.SIGN_IN)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        a_2.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        a_2.d(" onSuccess -->> ");
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        RedPackSignBean dataBean = response.body().data;

                        if (dataBean.getResult() == 1) {
                            DaySignSuccessDialog dialog = new DaySignSuccessDialog(mActivity, dataBean);
                            dialog.setSignDayNum(signDays);
                            dialog.show();
                            //刷新签到页面
                            getSignData();
                        } else {
                            if (response.body().res_info != null) {
                                ToastUtil.showToast(response.body().res_info);
                            } else {
                                ToastUtil.showToast("签到失败");
                            }
                        }

                    }
                });
    }


    /**
     * 跳转个人中心
     */
    private void toUserInfoDetailActivity() {
        // Opens the detail page for the id held in Shareds, not for any id from the current views.
        UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
        UmEvent.onEventObject("me_edit", "我的-编辑资料", "编辑资料");
    }

    /**
     * 头像上传成功之后更新后台
     */
    private void undateHead(String headUrl) {
        // Saves the uploaded path as the avatar on the server. On success it prefixes the OSS
        // photo path, writes the full URL into the cached profile so later refreshes keep it, and
        // shows it as an oval image.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_HEAD)
                .params("poster", headUrl, new boolean[0])
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        a_2.d("updateUserInfo --->> ", "onError");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        a_2.d("updateUserInfo --->> ", "onSuccess");
                        //更新成功
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        if (isDetached()) {
                            return;
                        }
                        String url = SpUtilsTagKey.getOssPhotoPath() + headUrl;
                        a_2.d(" undateHead =  " + url);
                        //更新个人信息
                        LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
                        if (userInfoBean != null) {
                            userInfoBean.setAvatar(url);
                            Shareds.getInstance().setMyInfo(userInfoBean);
                        }

                        ImageLoadeUtils.loadOvalImage(mActivity, url, mIvHead);
                    }
                });
    }


    /**
     * 更新图片
     */
    private void undateImage(String headUrl) {
        // Uploads the local compressed file. On success the returned name goes to undateHead; a
        // failure leaves the avatar and the UI unchanged.
        OssUtils.putOnePhoto(mActivity, headUrl, new OssUtils.LoadCallBack() {
            @Override
            public void onError(String error) {
                a_2.d(" 上传失败 onError ");
            }

            @Override
            public void onSuccess(String url) {
                a_2.d(" 上传成功 onSuccess name = " + url);
                undateHead(url);

            }
        });

    }


    @Override
    public void onResume() {
        // Reloads user info, sign data and coin balance on every resume. The three requests run
        // independently, and each updates only its own views.
        super.onResume();
        getUserInfo();
        getSignData();
        myCoinInfo();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

    }

    /**
     * 获取用户币数量
     */
    private void myCoinInfo() {
        // Shows total_coin as the wallet text. Nothing changes when the response has no data.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        a_2.d("onSuccess -->> ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        mTvWallet.setText(response.body().data.getTotal_coin() + "");
                    }
                });
    }

    /**
     * A JSON NotifyRemindBean stored under guide_dialog_put_head can suppress the request when its
     * isCanShow is false. A missing or empty value lets the request go ahead. The avatar guide
     * dialog opens only when the response carries user_avatar data.
     */
    private void showCompleteHeadDialog() {
        String showJson = SpUtils.getString("guide_dialog_put_head", "");
        if (!TextUtils.isEmpty(showJson)) {
            NotifyRemindBean notifyRemindBean = new Gson().fromJson(showJson, NotifyRemindBean.class);
            if (notifyRemindBean != null && !notifyRemindBean.isCanShow()) {
                return;
            }
        }

        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.POP_DIALOG)
                .params("pop_type", "user_avatar", new boolean[0])
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                a_2.d("  onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) {
                    return;
                }
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                DialogCompleteHeadBean user_avatar = response.body().data.getUser_avatar();
                if (user_avatar == null) {
                    return;
                }

                a_2.d(" showCompleteHeadDialog onSuccess -->>" + new Gson().toJson(response.body().data.getHost_new()));

                new GuideUpHeadDialog(mActivity, user_avatar).show();

            }
        });

    }

    /**
     * 显示每日签到弹窗
     */
    private void showDaySignDialog() {
        // Closing the dialog clears AppConfig.showSignDialog and reloads sign data, so the button
        // shows any sign-in made inside the dialog.
        DaySignDialog dialog = new DaySignDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                AppConfig.showSignDialog = false;
                getSignData();
            }
        });
        dialog.showDialog();
    }


    /**
     * Only events tagged me do anything. First event: clickIndex goes from 0 to 1 and no reload or
     * sign dialog happens. Second event: user and sign data reload, clickIndex becomes 2, and the
     * daily dialog opens if signToday is 0. Later events reload but never open the dialog. Because
     * getSignData is asynchronous, signToday here still holds the value from before that reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (isDetached()) {
            return;
        }

        if (TextUtils.isEmpty(event.tag)) {
            return;
        }

        if (event.tag.equals("me")) {
            if (clickIndex > 0) {
                getUserInfo();
                getSignData();
            }
            clickIndex++;

            initTopGuideData();
            showCompleteHeadDialog();
            a_2.d(" clickIndex = " + clickIndex + " ,showSignDialog = " + AppConfig.showSignDialog);
            if (signToday == 0) {
                if (clickIndex == 2) {
                    showDaySignDialog();
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in init, so the bus and the observable no longer hold
        // this fragment.
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * Starts the avatar chain for the received image paths. A null list is ignored, and an empty
     * list starts nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressHeadEvent(CompressHeadEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (event.getImages() == null) {
            return;
        }
        a_2.d(" onCompressHeadEvent -->> ");
        compressImages(event.getImages());
    }

    /**
     * Asks again for the host_new popup whenever a TaskRefreshEvent arrives while the activity is
     * alive and the fragment is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskRefreshEvent(TaskRefreshEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        initTopGuideData();

    }

}
