/*
 * Profile screen for the user id passed in the "user_id" extra. init compares that id with the
 * stored own id to pick owner or visitor controls, and mounts UserDynamicListFragment for the same
 * id. initData posts USER_DETAIL; on success the result is kept in mUser and showUser fills the
 * header, photo banner and tag strip. onClick runs actions that need only the id at any time, but
 * drops those that need mUser until the profile has loaded. follow posts a follow change and, once
 * it succeeds, writes the new state into mUser and redraws the star.
 */
package com.galnobex.app.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.ChatAccostBean;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.home.UserDetailsBean;
import com.galnobex.app.call.CallConstants;
import com.galnobex.app.callback.CallBack;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.dialog.DynamicMoreDialog;
import com.galnobex.app.ui.gift.fragment.GiftDialog;
import com.galnobex.app.ui.home.adapter.HomeItemImageAdapter;
import com.galnobex.app.utils.PermissionUtils;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.StringUtils;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.view.LineWaveVoiceView;
import com.gavin.view.flexible.FlexibleLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户详情页：资料来自 USER_DETAIL，动态列表是 UserDynamicListFragment，视图由 UserDetailNewActivity_ViewBinding 绑定
 */
public class UserDetailNewActivity extends BaseActivity {

    FlexibleLayout mFlexibleLayout;
    NestedScrollView mScrollView;
    ViewGroup clBottom;
    RecyclerView rvGift;
    RecyclerView rvTags;
    RecyclerView likeRv;
    View likeView;
    MagicIndicator mMagicIndicator;
    Banner mBanner;
    TextView mTvUsername;
    ImageView mTvAttention;
    TextView mTvSex;
    View mIvOnline;
    View userDetailRedPack;
    TextView idCode;
    View levelLayout;
    ImageView charmValue;
    ImageView charmLevel;
    TextView charmValueName;
    TextView charmLevelName;
    TextView charmValueNum;
    TextView charmLevelNum;
    TextView tvLevel;
    View myPhoto;
    TextView photoGold;
    ImageView realityImg;
    TextView realityName;
    TextView realityType;
    ImageView realNameImg;
    TextView realNameText;
    TextView realNameType;
    View viewGift;
    TextView tvSign;
    View viewTags;
    View flEdit;
    View flVideo;
    View llAddMoment;
    View llAddTags;
    TextView labelGold;
    View likeLlt;
    TextView likeGold;
    TextView likeSet;
    View llVoice;
    View voiceLlt;
    ImageView ivVoiceBt;
    TextView tvVoiceTime;
    ImageView ivNoteEdit;
    LinearLayout llAccost;
    ImageView ivGIft;
    TextView tvChatWx;
    TextView tvCouponNote;
    ImageView ivRealName;
    ImageView ivRealPhoto;
    RecyclerView rvSocial;
    View llAddSocial;
    View userInfoLlt;
    View tvChatAccost;
    ProgressBar progress;
    LineWaveVoiceView lvv;
    RecyclerView imgRecyclerView;
    SmartRefreshLayout refreshLayout;
    RecyclerView dynamicList;
    View tvNull;

    /**
     * Read from the intent in init; it is 0 when the extra is missing.
     */
    private int userId;
    /**
     * Null until USER_DETAIL succeeds with data; showUser, showFollow, follow and part of onClick
     * dereference it.
     */
    private UserDetailsBean mUser;
    /**
     * Created on the first gift click and reused for later ones.
     */
    private GiftDialog giftDialog;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_center;
    }

    @Override
    protected void init() {
        userId = getIntent().getIntExtra("user_id", 0);
        // Decides owner versus visitor view; with a missing extra, userId 0 matches only if the
        // stored id is also 0.
        boolean isMe = userId == Shareds.getInstance().getUserId();
        // 自己的主页：编辑、发动态、加标签；别人的主页：视频、底部的私信/搭讪/关注
        flEdit.setVisibility(isMe ? View.VISIBLE : View.GONE);
        llAddMoment.setVisibility(isMe ? View.VISIBLE : View.GONE);
        llAddTags.setVisibility(isMe ? View.VISIBLE : View.GONE);
        flVideo.setVisibility(isMe ? View.GONE : View.VISIBLE);
        clBottom.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // These three views are hidden for every user, and nothing in this class shows them again.
        voiceLlt.setVisibility(View.GONE);
        tvChatWx.setVisibility(View.GONE);
        tvCouponNote.setVisibility(View.GONE);
        // The tag strip scrolls horizontally; its adapter is attached later, in showUser.
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The fragment is given the same userId, so the posts listed below belong to the profile
        // shown above.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_dynamic, new UserDynamicListFragment(userId))
                .commit();
    }

    @Override
    protected void initData() {
        // The request is tagged with this activity so OkGo can find it by tag; profile_user_id
        // names whose profile is fetched.
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiUrls.USER_DETAIL)
                .params("profile_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        // Skips updates while the screen is closing; null data leaves mUser null,
                        // so clicks that need the profile stay inert.
                        if (isFinishing() || response.body().data == null) return;
                        mUser = response.body().data;
                        showUser();
                    }
                });
    }

    private void showUser() {
        mTvUsername.setText(mUser.getNick_name());
        // Concatenating with "" passes a String; setText(int) would treat the age as a string
        // resource id.
        mTvSex.setText(mUser.getAge() + "");
        // Selected state stands for any gender other than 0, and the view's own drawables decide
        // how it looks.
        mTvSex.setSelected(mUser.getGender() != 0);
        mIvOnline.setVisibility(mUser.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        idCode.setText("ID:" + mUser.getUser_id());
        tvLevel.setText("Lv" + mUser.getLevel());
        tvSign.setText(StringUtils.show(mUser.getSelf_intro(), "暂无签名~"));
        ivRealName.setVisibility(mUser.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        ivRealPhoto.setVisibility(mUser.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        // The accost button shows only when chat_type is "2"; a successful accost sets it to "1"
        // and hides the button.
        tvChatAccost.setVisibility(TextUtils.equals("2", mUser.getChat_type()) ? View.VISIBLE : View.GONE);
        showFollow();

        // Posters fill the banner; the avatar is used only as a fallback. Example: posters null
        // and avatar "a.jpg" give one page, while null posters and an empty avatar give an empty
        // banner.
        List<String> photos = new ArrayList<>();
        if (mUser.getPosters() != null) photos.addAll(mUser.getPosters());
        if (photos.isEmpty() && !TextUtils.isEmpty(mUser.getAvatar())) photos.add(mUser.getAvatar());
        HomeItemImageAdapter bannerAdapter = new HomeItemImageAdapter(this, R.layout.item_user_banner);
        mBanner.setAdapter(bannerAdapter);
        bannerAdapter.updateItems(photos);

        // A new adapter is created on each showUser call and replaces any earlier one on rvTags.
        TagsActivity.TagAdapter tagAdapter = new TagsActivity.TagAdapter(this);
        rvTags.setAdapter(tagAdapter);
        // Null tags become an empty list before they reach the adapter.
        tagAdapter.updateItems(mUser.getTags() == null ? Collections.emptyList() : mUser.getTags());
    }

    private void showFollow() {
        // Only is_followed 1 counts as followed; any other value shows the unfollowed star.
        mTvAttention.setSelected(mUser.getIs_followed() == 1);
        mTvAttention.setImageResource(mUser.getIs_followed() == 1 ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        if (id == R.id.ll_add_tags) {
            // Before the profile loads this passes null, which TagsActivity.toActivity turns into
            // an empty list.
            TagsActivity.toActivity(this, mUser == null ? null : mUser.getTags());
            return;
        }
        if (id == R.id.fl_edit) {
            startActivity(new Intent(this, UserEditInfoActivity.class));
            return;
        }
        // Copies the id from the intent rather than from mUser, so it works before the profile has
        // loaded.
        if (id == R.id.copy_id) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("id", String.valueOf(userId)));
            ToastUtil.showToast("复制成功");
            return;
        }
        if (id == R.id.iv_more) {
            // Needs only userId, so it is also handled before the profile check below.
            new DynamicMoreDialog(this, true, userId, 0).show();
            return;
        }
        // 以下操作需要已加载的资料
        if (mUser == null) return;
        // Toggles the follow state: a followed user (1) sends op 0, and any other state sends op
        // 1.
        if (id == R.id.tv_attention) {
            follow(mUser.getIs_followed() == 1 ? 0 : 1);
        } else if (id == R.id.view_msg) {
            RouterUtilKt.navChat(this, mUser.getIm_account());
        } else if (id == R.id.view_chat_accost2) {
            // On success the local chat_type becomes "1" and the button is hidden before the chat
            // opens; a null result changes nothing.
            RouterUtilKt.startAccostChat(this, userId, new CallBack<ChatAccostBean>() {
                @Override
                public void onSuccess(ChatAccostBean data) {
                    if (isFinishing() || data == null) return;
                    ToastUtil.showToast("搭讪成功~");
                    mUser.setChat_type("1");
                    tvChatAccost.setVisibility(View.GONE);
                    RouterUtilKt.navChat(UserDetailNewActivity.this, mUser.getIm_account());
                }
            });
        } else if (id == R.id.fl_video) {
            // The video call starts only once the permission check reports granted; otherwise a
            // permission tip is shown.
            PermissionUtils.checkVideoPermission(this, granted -> {
                if (granted) {
                    RouterUtilKt.navCallVideo(this, userId);
                } else {
                    ToastUtil.showToast(CallConstants.micCameraPermissionTip);
                }
            });
        } else if (id == R.id.view_gift || id == R.id.more_gift) {
            // Both gift entry points share one dialog, which is built on first use.
            if (giftDialog == null) giftDialog = new GiftDialog(this);
            giftDialog.showDialog(mUser.getIm_account(), userId, mUser.getNick_name());
        }
    }

    /**
     * op 1 关注 / 0 取消关注
     */
    private void follow(int op) {
        // The server is asked to apply op for profile_user_id; mUser and the star change only in
        // the success callback, so a failed call leaves them as they were.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", userId)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (isFinishing()) return;
                        // Stores the op that was sent, so the star redrawn by showFollow matches
                        // the request that succeeded.
                        mUser.setIs_followed(op);
                        showFollow();
                        ToastUtil.showToast(op == 1 ? "关注成功~" : "取消关注成功~");
                    }
                });
    }
}
