/*
 * Builds the account settings screen. init registers click handlers on the bound views; they open
 * other screens, clear the cache, start an update check or log out. onResume refetches the
 * invitation binding and the linked third-party accounts each time the screen returns. Logout is
 * one server request guarded by isLogout, and local sign-out runs only on success. bindInfoBean,
 * filled by the invitation request, is read by the invitation row's click handler to decide
 * whether to navigate.
 */
package com.galnobex.app.ui.me.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.bean.invitationMan.InvitationBindInfoBean;
import com.galnobex.app.bean.login.BindOtherAccountBean;
import com.galnobex.app.bean.login.BindOtherInfoBean;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.HintDialog;
import com.galnobex.app.update.AppUpdater;
import com.galnobex.app.ui.login.BindOtherAccountActivity;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.ui.me.adapter.BindIconAdapter;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.ui.youthmode.YouthModeActivity;
import com.galnobex.app.utils.ActivityTask;
import com.galnobex.app.utils.CacheUtil;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.LoadingDialogUtil;
import com.galnobex.app.utils.MsgHelper;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.UmEvent;
import com.galnobex.app.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import d.l.b.a_2;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_cache_title)
    TextView tv_cache_title;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_versions)
    TextView tv_versions;
    @BindView(R.id.tv_sys_setting)
    View tv_sys_setting;
    @BindView(R.id.tv_black)
    TextView tv_black;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tel_video_set)
    View telVideoSet;
    @BindView(R.id.tv_zhuxiao)
    TextView tv_zhuxiao;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Set while a logout request is running so a second tap does not send another one; onError and
     * the full success path clear it.
     */
    private boolean isLogout;

    @BindView(R.id.tv_versions_title)
    TextView tv_versions_title;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.tv_invitation_id)
    TextView tvInvitationInfo;
    /**
     * Latest invitation binding from the server. It stays null until the first request from
     * onResume succeeds, and the invitation row passes it on as is, null included.
     */
    private InvitationBindInfoBean bindInfoBean;

    @BindView(R.id.rl_bind_account)
    RelativeLayout rlBindAccount;

    @BindView(R.id.rv_bind_account)
    RecyclerView rvBind;

    /**
     * Created lazily on the first successful account-list response, so the RecyclerView gets its
     * layout manager and adapter only once.
     */
    private BindIconAdapter mBindIconAdapter;
    @BindView(R.id.tv_address)
    TextView tvICP;
    @BindView(R.id.ll_address)
    LinearLayout llICP;

    /**
     * Called by the base class. It only sets static text and listeners; the server data is loaded
     * later in onResume.
     */
    @Override
    protected void init() {
        // Underlines the address text so it reads as a link. The row's handler below opens a fixed
        // web page in whichever app handles ACTION_VIEW.
        tvICP.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvICP.getPaint().setAntiAlias(true);
        llICP.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
            startActivity(intent);
        });

        // Appending "" makes a null version name show as the text null instead of passing null to
        // setText.
        tv_versions.setText(Utils.getVerName(this) + "");
        // The cache size is computed on the UI thread. A failure is only printed, and the label
        // keeps its layout text.
        try {
            tv_cache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_cache_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCache();
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped when isFastClick returns false. Most handlers here use the
                // same guard, so a quick double tap does not start two screens or two requests.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                auth_logout();

                // The analytics event is logged on every accepted tap, even when auth_logout
                // returns early because a request is already running.
                UmEvent.onEventObject("me_set_logout", "设置-退出登录", "设置-退出登录");
            }
        });
        rlBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                BindOtherAccountActivity.toActivity();
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, BlackListActivity.class);
                startActivity(intent);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sys_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(SystemSettingActivity.class);
            }
        });

        tv_zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ClickUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, CancelPhoneActivity.class);
                startActivity(intent);
            }
        });

        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ClickUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", AppConfig.USER_AGREEMENT_URL);
                startActivity(intent);
            }
        });

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ClickUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", AppConfig.PRIVACY_POLICY_URL);
                startActivity(intent);
            }
        });

        tv_versions_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, the update check has no fast-click guard.
                AppUpdater.updateDiy(mContext, 2);
            }
        });

        llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // The row opens the invitation screen only when no code is bound and the binding
                // is not expired. If bindInfoBean is still null because the request has not
                // returned or failed, both checks pass and the screen opens with null.
                if (bindInfoBean != null && !TextUtils.isEmpty(bindInfoBean.getInvite_code())) {
                    return;
                }

                if (bindInfoBean != null && bindInfoBean.getExpired()==1) {
                    return;
                }

                InvitationManActivity.toActivity(mContext, bindInfoBean);
            }
        });

        // In the lambda, this is the activity itself, so it serves as the Intent's context
        // directly.
        telVideoSet.setOnClickListener(v ->{
            if (!ClickUtils.isFastClick()) {
                return;
            }
            startActivity(new Intent(this, CallAlertsActivity.class));
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Posts the logout request with caching off, tagged with this activity. Local sign-out happens
     * only in onSuccess, so a failed request leaves the user logged in and resets isLogout so they
     * can retry.
     */
    private void auth_logout() {

        if (isLogout) {
            return;
        }
        isLogout = true;

        // The loading dialog covers the request and is closed first in both callbacks.
        LoadingDialogUtil.getInstance().showLoadingDialog(this);

        OkGo.<LzyResponse>post(ApiUrls.LOGOUT_URL)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(SettingActivity.this)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        isLogout = false;
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();

                        // Skips all local cleanup if the activity has been destroyed or is
                        // finishing; the dialog is already closed by then.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }

                        /***退出IM**/
                        RongIMClient.getInstance().logout();
                        AgoraCallProxy.getInstance().logout();
                        /**友盟账号退出登录**/
                        if (UMShareAPI.get(mContext).isInstall(SettingActivity.this, SHARE_MEDIA.QQ)) {
                            UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
                        }
                        if (UMShareAPI.get(mContext).isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN)) {
                            /**退出微信授权登录**/
                            UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
                        }
                        // Stored preferences and the message list are cleared before finishAll
                        // closes every tracked activity. The login screen then starts as the only
                        // screen.
                        Shareds.getInstance().clear();
                        isLogout = false;
                        MsgHelper.mList.clear();
                        ActivityTask.getInstance().finishAll();
                        ActivityUtils.startActivity(LoginUserActivity.class);
                    }
                });
    }

    /**
     * Both requests run on every resume, so returning from the invitation or account-binding
     * screens shows fresh state. They run in parallel and may finish in either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBindInvitaionInfo();

        initBindData();
    }

    private void getBindInvitaionInfo() {
        OkGo.<LzyResponse<InvitationBindInfoBean>>post(ApiUrls.INVITATION_BIND_INFO_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<InvitationBindInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<InvitationBindInfoBean>> response) {
                        super.onError(response);
                        a_2.d(" onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<InvitationBindInfoBean>> response) {
                        a_2.d(" onSuccess ");
                        // Drops the result when the activity is destroyed or no data came back;
                        // bindInfoBean then keeps its previous value.
                        if (mContext == null || mContext.isDestroyed() || response == null || response.body().data == null) {
                            return;
                        }
                        bindInfoBean = response.body().data;

                        // There are three display states. An expired binding hides the row. With
                        // expired 0 and an empty invite code, the row shows the bind prompt. With
                        // expired 0 and a code, the row shows that code.
                        if (bindInfoBean.getExpired() == 1) {
                            tvInvitationInfo.setText("已失效");
                            llInvitation.setVisibility(View.GONE);

                        } else if (TextUtils.isEmpty(bindInfoBean.getInvite_code())) {
                            tvInvitationInfo.setText("去绑定");
                            llInvitation.setVisibility(View.VISIBLE);
                        } else {
                            llInvitation.setVisibility(View.VISIBLE);
                            tvInvitationInfo.setText(bindInfoBean.getInvite_code() + "");
                        }
                    }
                });

    }

    /**
     * Wired through the view-binding class with debouncing listeners, so there is no isFastClick
     * check here. Any other id falls through and does nothing.
     */
    @OnClick({R.id.help_center, R.id.youth_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_center:
                HelpCenterActivity.toActivity();
                break;
            case R.id.youth_mode:
                ActivityUtils.startActivity(YouthModeActivity.class);
                break;
        }
    }

    private HintDialog commonTwoDialog;

    /**
     * Asks for confirmation first. On OK, the cache is cleared and its size recomputed so the
     * label shows the new total; a failure while measuring is only printed.
     */
    private void showCache() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确认清理缓存？");
        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                CacheUtil.clearAllCache(SettingActivity.this);
                try {
                    tv_cache.setText(CacheUtil.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("缓存已清理");
            }
        });
        confirmDialog.show();
    }



////////////////////////////用户绑定第三方信息///////////////////////////

    private void initBindAdapter(List<BindOtherAccountBean> list) {
        // list must be non-null; initBindData checks this before calling. On later resumes only
        // the items are swapped through updateItems.
        a_2.d(" list = " + list.size());
        if (mBindIconAdapter == null) {
            mBindIconAdapter = new BindIconAdapter(mContext);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // The linked-account icons are laid out in one horizontal row.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvBind.setLayoutManager(layoutManager);
            rvBind.setAdapter(mBindIconAdapter);
        }

        mBindIconAdapter.updateItems(list);
    }

    /**
     * Fetches the linked accounts and hands their list to initBindAdapter. An error, a finished
     * activity or a missing list leaves the current icons unchanged.
     */
    private void initBindData() {
        OkGo.<LzyResponse<BindOtherInfoBean>>post(ApiUrls.BIND_OTHER_INFO_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BindOtherInfoBean>> response) {
                        super.onError(response);
                        a_2.d(" onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {

                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null || response.body().data.getList() == null) {
                            return;
                        }

                        // Serializes the whole data object to JSON only to build the message
                        // passed to a_2.d.
                        a_2.d(" onSuccess  = " + new Gson().toJson(response.body().data));

                        initBindAdapter(response.body().data.getList());

                    }
                });
    }

}
