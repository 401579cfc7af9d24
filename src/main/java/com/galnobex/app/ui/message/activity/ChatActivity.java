/*
 * Hosts one private chat with the IM account passed in the "im_account" intent extra. A
 * ChatPresenter, created in init, loads history, chat info and topics and sends messages, then
 * calls back the ChatView methods here, which keep a ChatAdapter-backed RecyclerView in step.
 * Text, image, video and voice input from the ChatInput panel is checked against limits in the
 * presenter's ChatBean before an IM message is built and handed back to the presenter. Voice and
 * video calls go through a permission prompt, an optional free-coupon lookup and a server call
 * endpoint before AgoraCallProxy places the call. EventBus delivers banners, gift rewards, menu
 * actions and quick texts from init until onDestroy. The flags mIsCallVideo and mIsUserCoupon
 * carry state from the call starters to onFinish.
 */
package com.galnobex.app.ui.message.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.opensource.svgaplayer.SVGAImageView;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.base.config.AppConfig;
import com.galnobex.app.bean.accost.AccostExtraBean;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.base.MessageEventBus;
import com.galnobex.app.bean.db.ConversationBean;
import com.galnobex.app.bean.db.GirlMsgRewardBean;
import com.galnobex.app.bean.guide.DialogGuideWomanCallBean;
import com.galnobex.app.bean.guide.GuideAuthorCallCacheBean;
import com.galnobex.app.bean.guide.GuideCallCacheBean;
import com.galnobex.app.bean.home.HasCallCouponBean;
import com.galnobex.app.bean.home.MoonFlyPushBean;
import com.galnobex.app.bean.login.LoginBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.message.CallBean;
import com.galnobex.app.bean.message.ChatBean;
import com.galnobex.app.bean.message.ChatCardBean;
import com.galnobex.app.bean.message.ChatMenuBean;
import com.galnobex.app.bean.message.CustomGiftMessage;
import com.galnobex.app.bean.message.CustomGiftReceiveMessage;
import com.galnobex.app.bean.message.CustomImageMessage;
import com.galnobex.app.bean.message.CustomSVGAMessage;
import com.galnobex.app.bean.message.EventBean;
import com.galnobex.app.bean.message.FreeTelTicket;
import com.galnobex.app.bean.message.Message;
import com.galnobex.app.bean.message.MessageFactory;
import com.galnobex.app.bean.message.MsgTopBean;
import com.galnobex.app.bean.message.MsgTopEvent;
import com.galnobex.app.bean.message.QuickTextBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback.MyServerException;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.call.CallConstants;
import com.galnobex.app.callback2.CouponCallback;
import com.galnobex.app.db.DbManager;
import com.galnobex.app.dialog.AuchorInviteCallDialog;
import com.galnobex.app.dialog.CallNoteDialog;
import com.galnobex.app.dialog.ConfirmDialog;
import com.galnobex.app.dialog.FreeTelTicketDialog;
import com.galnobex.app.dialog.GuideCompleteCallDialog;
import com.galnobex.app.dialog.HeartDetailDialog;
import com.galnobex.app.dialog.HintDialog;
import com.galnobex.app.dialog.UserMoreDialog;
import com.galnobex.app.dialog.tree.TreeActionDialog;
import com.galnobex.app.event.GuideWomanCallEvent;
import com.galnobex.app.event.NextClickMsgEvent;
import com.galnobex.app.event.QuickTextEvent;
import com.galnobex.app.event.ReWardGiftEvent;
import com.galnobex.app.event.TaskActionEvent;
import com.galnobex.app.eventbean.ChatAutoBean;
import com.galnobex.app.module.chat.view.ChatView;
import com.galnobex.app.module.chat.presenter.ChatPresenter;
import com.galnobex.app.ui.login.BindPhoneActivity;
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity;
import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.ui.message.topic.QuickTopicTextAdapter;
import com.galnobex.app.ui.web.CommonWebViewActivity;
import com.galnobex.app.utils.AppUtil;
import com.galnobex.app.utils.AudioUtil;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.DownLoadUtils;
import com.galnobex.app.utils.GlideApp;
import com.galnobex.app.utils.GlideLoader;
import com.galnobex.app.utils.IMUtil;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.LoadingDialogUtil;
import com.galnobex.app.utils.MsgHelper;
import com.galnobex.app.utils.PermissionInter;
import com.galnobex.app.utils.PersissionUtils;
import com.galnobex.app.utils.PushUtil;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.ScreenUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.StatusBarUtils;
import com.galnobex.app.utils.SvgPlayUtils;
import com.galnobex.app.utils.TaskEventUtilKt;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.UmEvent;
import com.galnobex.app.view.ChatInput;
import com.galnobex.app.view.MyTextView;
import com.galnobex.app.view.reward.RewardLayout;
import com.galnobex.app.view.reward.adapter.RewardViewAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatActivity extends BaseActivity implements ChatView, PermissionInter {
    /**
     * Request codes compared in onActivityResult: CHOOSE_IMAGE comes back from the ImagePicker
     * image flow, CHOOSE_VIDEO from the video picker, CHOOSE_ALBUM from UserAlbumsPickerActivity,
     * and IMAGE_PREVIEW carries a single path plus an "isOri" flag.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 69;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 70;
    private static final int REQUEST_CODE_CHOOSE_ALBUM = 71;
    private static final int IMAGE_PREVIEW = 400;

    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.iv_online)
    View ivOnline;
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.input_panel)
    ChatInput input_panel;
    @BindView(R.id.view_record_float)
    View viewRecordFloat;
    @BindView(R.id.tv_chat_hint)
    TextView tvChatHint;
    @BindView(R.id.layout_reward)
    RewardLayout mRewardLayout;

    @BindView(R.id.tv_intimacy)
    TextView mTvIntimacy;
    @BindView(R.id.tv_attention)
    MyTextView tvAttention;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    /**
     * 飞屏
     */
    @BindView(R.id.cl_moon_fly_main)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.iv_moon_one_head)
    ImageView ivMoonOneHead;
    @BindView(R.id.iv_moon_two_head)
    ImageView ivMoonTwoHead;
    @BindView(R.id.tv_moon_content)
    TextView tvMoonContent;
    @BindView(R.id.svga_image_for_chat_rview)
    SVGAImageView mSVGAImageView;
    /**
     * FIFO queue of banner pushes. Index 0 is the banner on screen; it is removed only when its
     * animation ends, and the next one then starts.
     */
    private List<MoonFlyPushBean> flyAnimList = new ArrayList<>();

    @BindView(R.id.tv_tell)
    TextView tv_tell;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_next_msg_read)
    LinearLayout llNextMsgRead;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;


    private ChatPresenter mPresenter;
    /**
     * Target id for every message built here, for reading and drafts, and for matching this chat
     * in MsgHelper.mList; read once in init and never changed.
     */
    private String im_account;
    /**
     * Copied from the ChatBean in getUserInfoSuccess(ChatBean) and zero until then. Free-ticket
     * events are compared against it, and the guide dialogs and the tree dialog receive it.
     */
    private int chat_user_id;
    private ChatAdapter mAdapter;
    private String nickName;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Duration used for auto-sent voice messages. It is read inside the download callback, so the
     * value used is whatever was stored last when that download finishes.
     */
    private int mAutoTime;

    /**
     * Extra reused by the auto text branch; its auto_msg value is overwritten on every call, so no
     * state carries over between sends.
     */
    private AccostExtraBean msgExtra = new AccostExtraBean();

    /**
     * One list shared by every permission request. Each flow clears it and adds its own items
     * before calling PersissionUtils.setPermissionList, so two prompts open at once would share
     * the list.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    /**
     * Card data from the last chat info; the follow button and the intimacy dialog read its user
     * id and followed state, and userAttention updates followed in place.
     */
    private ChatCardBean cardBean;
    /**
     * Peer profile, first filled from the local database in init and later passed to
     * handlerGirlMsgReward. Calls, the more menu and the reward cleanup all return early or show a
     * toast while it is null.
     */
    private ConversationBean mConversationBean;
    /**
     * Set by startVideoChat and startVoiceChat before the permission prompt and read in onFinish
     * once permissions are granted; they decide between a coupon video call, a paid video call and
     * a voice call.
     */
    private boolean mIsUserCoupon = false;
    private boolean mIsCallVideo = false;
    /**
     * Counts texts sent by hand through sendText; the guide dialog appears only when the count
     * reaches exactly 3, and it is reset only when im_account is empty.
     */
    private int sendCount;
    /**
     * True while a banner animation runs. playFlyActionMoonAnim returns at once while it is set,
     * so only one banner is on screen; end and cancel both clear it.
     */
    private boolean isPlayBlindHandFly;

    /**
     * For a viewer with gender 1 this holds the viewer's own user id; otherwise it holds
     * chat_user_id. onFinish compares it with chat_user_id to pick the wording of the
     * out-of-coupon toast.
     */
    private int man_user_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        // Registration comes first so that every @Subscribe method below receives events from the
        // start; onDestroy undoes it.
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        EventBus.getDefault().register(this);

        im_account = getIntent().getStringExtra("im_account");
        d.l.b.a_2.d(" im_account =   " + im_account);
        // The presenter is bound to this chat's account and started before the input panel gets
        // its references, because the panel and every send path call back into it.
        mPresenter = new ChatPresenter(mContext, this, im_account);
        mPresenter.start();
        input_panel.setChatView(this);
        input_panel.setImAccount(im_account);
        input_panel.setFragmentManager(getSupportFragmentManager());
        input_panel.setActivity(this);
        // CHANGE_APPEARING makes the other children of the root layout animate when a child
        // becomes visible, such as the top hint or the next-message bar.
        ViewGroup viewGroup = findViewById(R.id.root);
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        // The adapter must exist before initData, because the presenter's first page arrives
        // through showSendMessageList, which reads mAdapter.
        initAdapter();

        //阅读消息
        if (im_account != null) {
            mPresenter.readMessages(im_account);
        }
        // The cached conversation is applied synchronously, so mConversationBean can be set before
        // any network reply. queryOne may return null, and getUserInfoSuccess(ConversationBean)
        // then does nothing.
        ConversationBean chatUserId = DbManager.getInstance().getConversationDataDao().queryOne(im_account);
        getUserInfoSuccess(chatUserId);
        initReward();

        // 隐藏更多按钮和关注
        if (!TextUtils.isEmpty(im_account) && im_account.equals(ApiUrls.OFFICIAL_IM_ACCOUNT)) {
            iv_more.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }

        // The two drawables are handed to the record overlay, in order, as the images for
        // recording and for cancelling.
        input_panel.setVocieRecordView(viewRecordFloat, new int[]{R.mipmap.icon_chat_dialog_recording, R.mipmap.icon_chat_dialog_record_cancel});
    }

    /**
     * Only stores the call type and coupon choice and then asks for microphone and camera access.
     * The call itself starts in onFinish, which PersissionUtils reaches because this activity is
     * set as the callback.
     */
    @Override
    public void startVideoChat(boolean use_free) {
        mIsCallVideo = true;
        mIsUserCoupon = use_free;
        PersissionUtils.setOnPermissionInter(this);
        permissions.clear();
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_audio));
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        PersissionUtils.setPermissionList(mContext, permissions, "需使用麦克风及相机权限,以正常使用语音、视频等功能");

    }

    /**
     * Asks the server how many free call coupons the user holds and passes the count to the
     * callback. A missing body goes to callback.onError; a finishing activity drops the result
     * without calling back at all.
     */
    private void getCouponNum(final CouponCallback callback) {
        ((PostRequest) OkGo.post(ApiUrls.CALL_COUPON_NUM).tag(this)).execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                // The null-body branch runs before the finishing check, so onError can reach the
                // callback even when the activity is closing.
                if (response == null || response.body().data == null) {
                    d.l.b.a_2.d("  onError -->> null ");
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                if (mContext == null || mContext.isFinishing()) return;
                int free_call_coupon = response.body().data.getFree_call_coupon();

                d.l.b.a_2.d(" free_call_coupon = " + free_call_coupon);

                if (callback != null) {
                    callback.onSuccess(free_call_coupon);
                }
            }

            @Override
            public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                super.onError(response);
                if (mContext == null || mContext.isFinishing()) return;
                d.l.b.a_2.d("  onError -->> ");
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Sets mIsCallVideo to false so onFinish chooses index_call. mIsUserCoupon keeps its old
     * value, which onFinish does not read on the voice path.
     */
    @Override
    public void startVoiceChat() {
        mIsCallVideo = false;
        permissions.clear();
        PersissionUtils.setOnPermissionInter(this);
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_audio));
        PersissionUtils.setPermissionList(mContext, permissions, "需使用麦克风权限,以正常使用语音通话功能");
    }

    /**
     * Loads the newest page of history and the chat info, then sends any auto messages from the
     * "auto_bean" extra in list order. Each voice item stores its duration first, so the voice
     * branch of autoSendMessage can read it.
     */
    @Override
    protected void initData() {
        mPresenter.getMessage(im_account);
        mPresenter.getChatInfo();
        if (getIntent().hasExtra("auto_bean")) {
            List list = (List) getIntent().getExtras().get("auto_bean");
            d.l.b.a_2.d(" initData = " + list.size());
            if (list != null) {
                for (ChatAutoBean autoBean : (List<ChatAutoBean>) list) {
                    if (autoBean.getMsg_type().equals("voice")) {
                        mAutoTime = autoBean.getDuration();
                    }
                    autoSendMessage(autoBean.getMsg_type(), autoBean.getContent());
                }
            }
        } else {
            d.l.b.a_2.d(" initData = ");
        }
    }

    /**
     * Sends one auto message of type "text", "images", "voice" or "video"; any other type is
     * ignored. Text and voice are sent as IM messages whose sender info carries the
     * AccostExtraBean JSON, with auto_msg 1 for a gender-0 user and 2 otherwise. Images and video
     * are first downloaded and then go through the presenter's upload path with the last flag
     * true.
     */
    public void autoSendMessage(String msgType, String content) {
        d.l.b.a_2.i("立即撩他 -->> ", msgType);
        if (msgType.equals("text")) {
            MessageContent textMessage = TextMessage.obtain(content);
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo != null) {
                UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                if (msgExtra == null) {
                    msgExtra = new AccostExtraBean();
                }
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    msgExtra.setAuto_msg(1);
                } else {
                    msgExtra.setAuto_msg(2);
                }
                userInfo.setExtra(new Gson().toJson(msgExtra));
                textMessage.setUserInfo(userInfo);
            }
            // The false flag sets these auto sends apart from the sends started by the user, which
            // pass true.
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, textMessage);
            d.l.b.a_2.d(" txtMsg = " + new Gson().toJson(textMessage));
            if (mPresenter != null) {
                mPresenter.sendMessage(message, false);
            }
        } else if (msgType.equals("images")) {
            // Download failures only reach the log, so a failed auto image is dropped and nothing
            // is shown to the user.
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onError(Response<File> response) {
                    d.l.b.a_2.i("一键搭讪-onError");
                }

                @Override
                public void onSuccess(File file) {
                    d.l.b.a_2.d(" onSuccess  ");
                    d.l.b.a_2.d(" file.url = " + content);
                    d.l.b.a_2.d(" file.name = " + file.getName());
                    if (mPresenter != null) {
                        mPresenter.startSendImage(file.getPath(), file.getName(), false, true);
                    }
                }
            });
        } else if (msgType.equals("voice")) {
            d.l.b.a_2.d("一键搭讪 语音 = ", content, Integer.valueOf(mAutoTime));
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onError(Response<File> response) {
                    d.l.b.a_2.i("一键搭讪-onError");
                }

                @Override
                public void onSuccess(File file) {
                    d.l.b.a_2.d(" onSuccess  ");
                    // The voice content points at the downloaded local file, and mAutoTime is read
                    // at this moment rather than when autoSendMessage was called.
                    MessageContent voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(file), mAutoTime);
                    LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                    if (myInfo != null) {
                        UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                        AccostExtraBean extraBean = new AccostExtraBean();
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                            extraBean.setAuto_msg(1);
                        } else {
                            extraBean.setAuto_msg(2);
                        }
                        userInfo.setExtra(new Gson().toJson(extraBean));
                        voiceMessage.setUserInfo(userInfo);
                    }
                    // This branch calls mPresenter without the null check that the text, image and
                    // video branches use.
                    mPresenter.sendMessage(io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage), false);
                }
            });
        } else if (msgType.equals("video")) {
            d.l.b.a_2.d(" 一键搭讪 视频 = ", content, Integer.valueOf(mAutoTime));
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    d.l.b.a_2.d("file Name =  " + file.getName());
                    d.l.b.a_2.d("file url =  " + content);
                    if (mPresenter != null) {
                        mPresenter.startSendVideo(file.getPath(), file.getName(), false, true);
                    }
                }

                @Override
                public void onError(Response<File> response) {
                }
            });
        }
    }

    /**
     * Plays the banner at the head of flyAnimList: it fills both avatars and a coloured HTML line,
     * slides the view in, holds it and slides it off. Once it ends the head is removed and the
     * next entry plays, so queued banners play one after another.
     */
    private void playFlyActionMoonAnim() {
        d.l.b.a_2.d(" -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }

        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) return;

        if (flyAnimList != null && flyAnimList.size() > 0) {
            MoonFlyPushBean bean = flyAnimList.get(0);
            // A null head only clears the flag and returns; the entry stays at the head of the
            // queue.
            if (bean == null) {
                d.l.b.a_2.d(" --飞屏 = null -- ");
                isPlayBlindHandFly = false;
                return;
            }
            isPlayBlindHandFly = true;
            String oneNickName = "";
            String twoNickName = "";
            if (bean.getSend() != null) {
                oneNickName = bean.getSend().getNick_name();
                ImageLoadeUtils.loadOvalImage(mContext, bean.getSend().getAvatar(), ivMoonOneHead);
            }
            if (bean.getReceive() != null) {
                twoNickName = bean.getReceive().getNick_name();
                ImageLoadeUtils.loadOvalImage(mContext, bean.getReceive().getAvatar(), ivMoonTwoHead);
            }
            // Both nicknames are wrapped in font tags of one colour, and Html.fromHtml renders
            // them before the bean's own text.
            String content = "<font color= \"#F1FF4E\">" + oneNickName + "</font>  给  <font color= \"#F1FF4E\">" + twoNickName + "</font>" + " " + bean.getTxt();
            tvMoonContent.setText(Html.fromHtml(content));

            // 飞屏宽度
            int flyWidth = ScreenUtils.dip2px(mContext, 350.0F);
            ObjectAnimator translationXAnimOne = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - flyWidth) / 2);
            translationXAnimOne.setDuration(2000);
            ObjectAnimator translationXAnimTwo = ObjectAnimator.ofFloat(clFlyAnim, "translationX", (ScreenUtils.getScreenWidth(mContext) - flyWidth) / 2, -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + flyWidth));
            translationXAnimTwo.setDuration(1200);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // The leaving animation waits both for the 3000 ms delay, which counts from the start
            // of the set, and for the entering one. It therefore begins about 3000 ms in, the
            // banner rests at 15 px for roughly 1000 ms, and the whole run takes about 4200 ms.
            animatorSet.play(translationXAnimTwo).after(3000L).after(translationXAnimOne);
            if (clFlyAnim != null)
                clFlyAnim.setVisibility(View.VISIBLE);
            // The listener is attached after start(), so the view is also made visible beforehand
            // in case the start notification is missed.
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    d.l.b.a_2.d(" onAnimationStart ");
                    if (clFlyAnim != null)
                        clFlyAnim.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    d.l.b.a_2.d(" onAnimationEnd ");
                    if (clFlyAnim != null) {
                        clFlyAnim.setVisibility(View.GONE);
                    }
                    // The head is removed before the flag is cleared and the next banner starts;
                    // otherwise the same entry would play again.
                    if (!flyAnimList.isEmpty()) {
                        flyAnimList.remove(0);
                    }
                    isPlayBlindHandFly = false;
                    if (!flyAnimList.isEmpty()) {
                        playFlyActionMoonAnim();
                    }
                }

                // A cancel hides the view and clears the flag but keeps the head, so the next call
                // to playFlyActionMoonAnim shows the same banner again.
                @Override
                public void onAnimationCancel(Animator animator) {
                    if (clFlyAnim != null) {
                        clFlyAnim.setVisibility(View.GONE);
                    }
                    isPlayBlindHandFly = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
    }

    @Override
    public void showGifsView() {
    }

    /**
     * Decides what a touch should close. It returns 0 when the panel is idle or the touch falls
     * inside its window bounds, 1 when the soft keyboard is open and the touch is outside, and 2
     * when voice or emoticon mode is open with the keyboard closed. The bounds checks are strict,
     * so a touch on the panel edge counts as outside.
     */
    private int isShouldHideKeyboard(View v, MotionEvent event) {
        if (input_panel.isKeyboardActive()
                || input_panel.getInputMode() == ChatInput.InputMode.VOICE || input_panel.getInputMode() == ChatInput.InputMode.EMOTICON) {
            int[] l = {0, 0};
            input_panel.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + input_panel.getHeight(),
                    right = left
                            + input_panel.getWidth();
            // 判断触点是否在输入面板内，在面板外则返回需要收起的类型
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return 0;
            } else {
                if (input_panel.isKeyboardActive()) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }
        return 0;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows the auto topics as a horizontal strip. Tapping one removes it from the same list the
     * adapter shows, so each topic can be sent once, then sends it as an ordinary text. A stale
     * position beyond the list, or an empty string, is ignored.
     */
    private void initTopic(List<String> list) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        QuickTopicTextAdapter topicTextAdapter = new QuickTopicTextAdapter(mContext);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rvTopic.setLayoutManager(linearLayoutManager1);
        rvTopic.setAdapter(topicTextAdapter);
        topicTextAdapter.addItems(list);
        topicTextAdapter.setOnClickItemListener(position -> {
            if (position < list.size()) {
                String text = list.get(position);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The list passed in is changed in place; it is the auto list held by the
                // QuickTextBean.
                list.remove(position);
                topicTextAdapter.updateItems(list);
                sendTextMessage(text);
            }
        });
    }

    /**
     * Reacts only to tickets for the current peer. The ticket is shown in the input panel, and a
     * dialog whose button starts a coupon video call through the usual permission path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freeTelTicket(FreeTelTicket freeTelTicket) {
        if (mContext == null || isFinishing() || isDestroyed()) return;
        if (freeTelTicket == null) return;
        if (chat_user_id != freeTelTicket.getChat_user_id()) return;

        input_panel.setViewFreeTelVideo(freeTelTicket);

        FreeTelTicketDialog dialog = new FreeTelTicketDialog(mContext, freeTelTicket, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVideoChat(true);
            }
        });
        dialog.show();
    }


    /**
     * Only when the panel's chat bean holds a free ticket does this re-fetch chat info on return,
     * write the user info to the local database and give the panel the new bean, so a ticket used
     * elsewhere is reflected here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (input_panel != null && input_panel.getChatBean() != null && input_panel.getChatBean().getFreeTelTicket() != null) {
            ((PostRequest) OkGo.post(ApiUrls.CHAT_INFO).params("chat_im_account", im_account).tag(this)).execute(new JsonCallback<LzyResponse<ChatBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                    if (response.body().data != null) {
                        if (response.body().data.getUser_info() != null) {
                            DbManager.getInstance().getConversationDataDao().update(response.body().data.getUser_info());
                        }
                        if (input_panel != null)
                            input_panel.setChatBean(response.body().data);
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (input_panel != null) {
            // The input panel releases its resources whenever the activity stops, not only on
            // destroy.
            input_panel.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWomanCallEvent(GuideWomanCallEvent guideWomanCallEvent) {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        if (guideWomanCallEvent != null) {
            if (guideWomanCallEvent.getBean() != null) {
                // Shown on every event that has a bean, without the cache check that
                // showGuideCallEvent applies.
                AuchorInviteCallDialog guideWomanCallDialog = new AuchorInviteCallDialog(ChatActivity.this, guideWomanCallEvent.getBean());
                guideWomanCallDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        TaskEventUtilKt.taskEvent(this, event.getAction());
    }

    private void initReward() {
        RewardViewAdapter adapter = new RewardViewAdapter(mContext);
        mRewardLayout.setGiftAdapter(adapter);
    }

    private void showTreeActionDialog() {
        // The peer's nickname is passed as an empty string while mConversationBean is null.
        TreeActionDialog dialog = new TreeActionDialog(this);
        dialog.setToUserInfo(im_account, chat_user_id, mConversationBean == null ? "" : mConversationBean.getNick_name());
        dialog.show();
    }

    /**
     * Shows the top hint when the ChatBean holds a non-empty tip text and hides it otherwise. A
     * tap opens the tip's link in the web view, and does nothing when the link is empty.
     */
    private void showSaveTipInfo(ChatBean bean) {
        if (bean == null || bean.getTop_tip() == null || TextUtils.isEmpty(bean.getTop_tip().getText())) {
            tvChatHint.setVisibility(View.GONE);
            return;
        }
        tvChatHint.setVisibility(View.VISIBLE);
        // The view asks for focus before its text is set.
        tvChatHint.requestFocus();
        tvChatHint.setText(bean.getTop_tip().getText());

        tvChatHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getTop_tip().getLink())) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("url", bean.getTop_tip().getLink());
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills the title from chat info. The online dot is only ever made visible here, when
     * is_online is exactly "1"; the official account hides it again; the name comes from user_info
     * when present.
     */
    private void initTitleView(ChatBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getIs_online()) && bean.getIs_online().equals("1")) {
            ivOnline.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(im_account) && im_account.equals(ApiUrls.OFFICIAL_IM_ACCOUNT)) {
            ivOnline.setVisibility(View.GONE);
        }
        if (bean.getUser_info() != null) {
            ConversationBean user_info = bean.getUser_info();
            tvUserName.setText(user_info.getNick_name());
        }
    }

    /**
     * Creates the adapter and list. Pull-to-refresh asks the presenter for the page older than the
     * first shown message, or passes null when the list is empty; showSendMessageList then
     * prepends the result.
     */
    private void initAdapter() {
        mAdapter = new ChatAdapter(mContext, rv_chat_list);
        refreshLayout.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                d.l.b.a_2.d(" onRefresh getDataSize = " + mAdapter.getDatas().size());
                mPresenter.getMessage(mAdapter.getDataSize() > 0 ? mAdapter.getDatas().get(0).getMessage() : null);
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_chat_list.setLayoutManager(linearLayoutManager);
        rv_chat_list.setAdapter(mAdapter);

        // Applies to the adapter's current items the same received label that onEvent applies on
        // "refresh_message".
        for (Message message : mAdapter.getDatas()) {
            if (message instanceof CustomGiftMessage) {
                ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
            }
        }
        mAdapter.notifyDataSetChanged();

        // A gift tap inside a chat item opens the gift dialog of the input panel.
        mAdapter.setShowGift(() -> {
            input_panel.showGiftDialog();
        });
    }

    /**
     * Runs only when profile_card_show is non-zero and a card exists. It copies close_value onto
     * the card for the adapter, writes the intimacy label and sets the follow button from the
     * followed flag.
     */
    private void initCardView(ChatBean bean) {
        if (bean.getProfile_card_show() == 0) {
            return;
        }
        if (bean.getProfile_card() == null) return;
        cardBean = bean.getProfile_card();

        if (mAdapter != null && cardBean != null) {
            cardBean.setClose_value(bean.getClose_value());
            mAdapter.setChatCardBean(cardBean);
        }

        String closeValue = "";
        // Label rules: 0 shows "0"; other values get one decimal, so 12.36 shows "12.4"; anything
        // above 999, such as 999.5, shows "999+".
        if (cardBean.getClose_value() == 0) {
            closeValue = "0";
        } else {
            DecimalFormat format = new DecimalFormat("0.0");
            closeValue = format.format(cardBean.getClose_value());
            if (cardBean.getClose_value() > 999) {
                closeValue = "999+";
            }
        }
        mTvIntimacy.setText(closeValue);
        mTvIntimacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when ClickUtils.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (!ClickUtils.isFastClick()) return;
                HeartDetailDialog heartDetailDialog = new HeartDetailDialog(mContext, cardBean.getUser_id(), () -> {
                    input_panel.showGiftDialog();
                });
                heartDetailDialog.showNow();
            }
        });

        if (cardBean != null) {
            // followed == 1 gets the grey style and the followed text; any other value gets the
            // accent style and the follow text. userAttention later writes the same texts.
            int attenStatus = cardBean.getFollowed();
            tvAttention.setText(attenStatus == 1 ? "已关注" : "加关注");
            tvAttention.setBackgroungColor(Color.parseColor(attenStatus == 1 ? "#EEEEEE" : "#FF416E"), Color.parseColor(attenStatus == 1 ? "#EEEEEE" : "#FF416E"));
            tvAttention.setTextColor(ContextCompat.getColor(mContext, attenStatus == 1 ? R.color.colorT6 : R.color.white));
        }
    }

    /**
     * Searches the page from newest to oldest for the first SVGA gift message sent by someone else
     * and plays its animation once. Playback is recorded under "IM_USER_ID" + message id + own
     * user id with the sent time as value, so a matching stored time skips it. The loop stops at
     * that first message whether it played or not.
     */
    private void playAnima(List<Message> messageList) {
        // Without our own IM account no sender can be told apart, so nothing plays.
        if (Shareds.getInstance().getImAccount() == null) return;
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (messageList.get(i) instanceof CustomSVGAMessage && !Shareds.getInstance().getImAccount().equals(messageList.get(i).getMessage().getSenderUserId())) {
                CustomSVGAMessage svgaMessage = (CustomSVGAMessage) messageList.get(i);
                d.l.b.a_2.i("svga礼物播放", JSON.toJSON(svgaMessage), Shareds.getInstance().getImAccount(), messageList.get(i).getMessage().getTargetId());
                if (svgaMessage != null) {
                    String show_image = (String) svgaMessage.getMessage().getExpansion().get("show_image");
                    String image_host = (String) svgaMessage.getMessage().getExpansion().get("image_host");
                    String showEnd = (String) svgaMessage.getMessage().getExpansion().get("showEnd");
                    if (!TextUtils.isEmpty(image_host + show_image)) {
                        String IM_USER_ID = SpUtils.getString("IM_USER_ID" + svgaMessage.getMessage().getMessageId() + Shareds.getInstance().getUserId(), "");
                        if (!(svgaMessage.getMessage().getSentTime() + "").equals(IM_USER_ID)) {
                            SvgPlayUtils.INSTANCE.playAnimation(image_host + show_image, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                            SpUtils.put("IM_USER_ID" + svgaMessage.getMessage().getMessageId() + Shareds.getInstance().getUserId(), svgaMessage.getMessage().getSentTime() + "");
                            d.l.b.a_2.i("ChatActivity", Shareds.getInstance().getImAccount(), SpUtils.getString("IM_USER_ID" + svgaMessage.getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""), svgaMessage.getMessage().getSentTime());
                        }
                    }
                    d.l.b.a_2.i("svga礼物播放", image_host + show_image);
                }
                break;
            }
        }
    }

    /**
     * Of the permission callbacks only onFinish acts; close, deny and guarantee do nothing, so a
     * refused prompt ends the call flow without a message.
     */
    @Override
    public void onClose() {

    }

    @Override
    public void onDeny() {

    }

    @Override
    public void onGuarantee() {

    }


    /**
     * Continues a call once permissions are granted. A coupon video call checks the count first:
     * with at least one coupon it calls with the coupon, with none it shows a toast and clears the
     * ticket view in the panel, and on a lookup error it does nothing. A video call without a
     * coupon calls straight away; a voice call goes to index_call.
     */
    @Override
    public void onFinish() {
        if (mIsCallVideo) {
            if (mIsUserCoupon) {
                getCouponNum(new CouponCallback() {
                    @Override
                    public void onSuccess(int coupon) {
                        if (coupon > 0) {
                            callVideo(true);
                        } else {
                            // Example: a gender-0 viewer has man_user_id equal to chat_user_id, so
                            // the first text, about the other party, is shown.
                            ToastUtil.showToast(man_user_id == chat_user_id ? "对方已无福利时长~" : "您已无福利时长~");
                            input_panel.setViewFreeTelVideo(null);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                callVideo(false);
            }
        } else {
            index_call();
        }
    }


    /**
     * Asks the server to allow a voice call to the peer and, when permit is 1, logs the event and
     * starts the call through AgoraCallProxy. Any other permit value ends silently.
     */
    public void index_call() {
        if (mConversationBean == null) {
            d.l.b.a_2.d("获取用户信息失败");
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.VOICE_CALL).params("host_user_id", mConversationBean.getUser_id()).tag(this))
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            // Server error codes pick the prompt: 100010 offers to open
                            // BindPhoneActivity, 100007 to 100009 open the fast-pay dialog and
                            // show the message as a toast, 100013 and 100014 show hint dialogs,
                            // and anything else falls back to the callback's default handling.
                            if (exception.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (exception.getCode() == 100007 || exception.getCode() == 100008 || exception.getCode() == 100009) {
                                RouterUtilKt.showFastPayDialog(ChatActivity.this, exception, 3);
                                ToastUtil.showToast(exception.getMsg());
                            } else if (exception.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (exception.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.show();
                            } else
                                super.onError(response);
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (response.body().data != null) {
                            if (response.body().data.getPermit() == 1) {
                                UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE_NAME);
                                AgoraCallProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.pendingCount);
                            }
                        }
                    }
                });
    }


    /**
     * Shows the guide call dialog unless the cache under "guide_author_video_call" holds a
     * non-null toUserId; a missing or empty cache, or a null id, lets the dialog through.
     */
    @Override
    public void showGuideCallEvent(DialogGuideWomanCallBean guideCallBean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        if (guideCallBean == null) return;
        //弹窗弹过，不再弹出
        String str = com.blankj.utilcode.util.SPUtils.getInstance().getString("guide_author_video_call", "");

        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            GuideAuthorCallCacheBean guideAuthorCallCacheBean = gson.fromJson(str, GuideAuthorCallCacheBean.class);
            if (guideAuthorCallCacheBean != null) {
                Integer toUserId = guideAuthorCallCacheBean.getToUserId();
                if (toUserId != null) return;
            }
        }
        AuchorInviteCallDialog guideWomanCallDialog = new AuchorInviteCallDialog(ChatActivity.this, guideCallBean);
        guideWomanCallDialog.show();
    }

    /**
     * Requests a video call to the peer, with use_free 1 when the coupon is to be used and 0
     * otherwise, behind a loading dialog. On success the face flag is set and AgoraCallProxy
     * places the call with the coin value from the response.
     */
    private void callVideo(boolean useCoupon) {
        if (mConversationBean == null) {
            return;
        }

        LoadingDialogUtil.getInstance().showLoadingDialog(ChatActivity.this, "加载中");

        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", String.valueOf(mConversationBean.getUser_id())))
                .params("use_free", useCoupon ? 1 : 0)).tag(MyApplication.getInstance()))
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // The loading dialog closes before error handling; the codes match
                        // index_call, except that 100007 to 100009 show no extra toast here.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(exception.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (exception.getCode() == 100007 || exception.getCode() == 100008 || exception.getCode() == 100009) {
                                RouterUtilKt.showFastPayDialog(ChatActivity.this, exception, 3);
                            } else if (exception.getCode() == 100013) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (exception.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                                hintDialog.setShowHint(exception.getMsg());
                                hintDialog.show();
                            } else
                                super.onError(response);
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // With a null mContext this returns before the loading dialog is closed.
                        if (mContext == null) {
                            return;
                        }
                        CallBean data = response.body().data;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        d.l.b.a_2.d("  support_face = " + data.getSupport_face());
                        AgoraCallProxy.getInstance().setSupportFace(data.getSupport_face() == 1);
                        AgoraCallProxy.getInstance().sendVideoCall(useCoupon, data.getCoin(), data.getUser_info(), CallConstants.pendingCount);
                        UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO_NAME);
                    }
                });
    }

    @Override
    public void showKeyboard() {
        // Scrolls to the last item, so the newest message stays visible when the keyboard opens.
        if (rv_chat_list != null) {
            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Stores the peer profile, stamps it with this chat's IM account and writes it back to the
     * database. A reward record saved for that user is then passed to handlerGirlMsgReward, which
     * starts the panel's timer.
     */
    @Override
    public void getUserInfoSuccess(ConversationBean conversationBean) {
        this.mConversationBean = conversationBean;
        if (mConversationBean != null) {
            mConversationBean.setIm_account(im_account);
            DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            handlerGirlMsgReward(DbManager.getInstance().getGrilMsgRewardDataDao().queryOne(mConversationBean.getUser_id()));
        }
    }

    /**
     * Applies fresh chat info: sets man_user_id and chat_user_id, hands the bean to the input
     * panel, keeps the last non-empty nickname and refreshes the hint, title and card in that
     * order.
     */
    @Override
    public void getUserInfoSuccess(ChatBean conversationBean) {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        if (conversationBean == null) return;
        LoginBean.UserInfoBean my_info = Shareds.getInstance().getMyInfo();
        // Only gender 1 stores the viewer's own id; any other gender, or missing own info, stores
        // the peer's id.
        if (my_info != null && my_info.getGender() == 1) {
            man_user_id = my_info.getUser_id();
        } else {
            man_user_id = conversationBean.chat_user_id;
        }
        this.chat_user_id = conversationBean.chat_user_id;
        input_panel.setchatUserID(chat_user_id);
        input_panel.setChatBean(conversationBean);
        if (conversationBean.getUser_info() != null && !TextUtils.isEmpty(conversationBean.getUser_info().getNick_name())) {
            nickName = conversationBean.getUser_info().getNick_name();
        }
        showSaveTipInfo(conversationBean);
        initTitleView(conversationBean);
        initCardView(conversationBean);
    }

    /**
     * Video-call guide after the third manual text, skipped for a gender-0 user. A cached toUserId
     * of 0 shows it; the same peer with isShow set skips it; any other cache, or none at all,
     * shows it. Example: a cache for user 42 with isShow set is skipped in chat 42 and shown in
     * chat 7.
     */
    private void showGuideVideoCallDialog() {
        // 视频通话引导弹窗
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0)
            return;
        if (TextUtils.isEmpty(im_account)) {
            sendCount = 0;
            return;
        }
        String str = SpUtils.getString("guide_chat_video_call", "");
        d.l.b.a_2.d(" showGuideVideoCallDialog str = " + str);

        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            GuideCallCacheBean guideCallCacheBean = gson.fromJson(str, GuideCallCacheBean.class);
            if (guideCallCacheBean != null) {
                int toUserId = guideCallCacheBean.getToUserId();
                if (toUserId == 0) {
                    new GuideCompleteCallDialog(this, chat_user_id).show();
                    return;
                }
                if (toUserId == chat_user_id && guideCallCacheBean.isShow()) {
                    d.l.b.a_2.d("  chat_user_id = " + chat_user_id);
                    return;
                }
            }
        }
        new GuideCompleteCallDialog(this, chat_user_id).show();
    }

    /**
     * Passes the quick-text data to the panel and builds the topic strip only when the auto list
     * is non-empty.
     */
    @Override
    public void getChatTopicSuccess(QuickTextBean bean) {
        if (bean == null) return;
        if (mContext == null || isDestroyed() || isFinishing()) return;
        if (input_panel != null) {
            input_panel.setQuickBean(bean);
        }
        List<String> list = bean.getAuto_list();
        if (list != null && list.size() > 0) {
            initTopic(list);
        }
    }

    /**
     * Turns off pull-to-refresh whatever isFinish holds, so no older page is requested afterwards.
     */
    @Override
    public void noHistoryMessage(boolean isFinish) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Badge for unread messages elsewhere: zero or less hides the bar and badge, 1 to 99 shows the
     * exact count, and 100 or more shows "99+".
     */
    @Override
    public void getMessageCount(int allCount) {
        if (tv_msg_count == null) return;
        if (allCount > 0) {
            llNextMsgRead.setVisibility(View.VISIBLE);
            tv_msg_count.setVisibility(View.VISIBLE);
            if (allCount < 100) {
                tv_msg_count.setText("" + allCount);
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            llNextMsgRead.setVisibility(View.GONE);
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDraft(String draft) {
        // The draft is appended to any text already in the field, not put in its place.
        if (input_panel != null) input_panel.getText().append(draft);
    }

    /**
     * Sends the typed text, rejecting text that is blank after trimming; the untrimmed text is
     * what gets sent. The field is cleared and sendCount goes up, and only the third send opens
     * the video guide.
     */
    @Override
    public void sendText() {
        if (input_panel == null || input_panel.getText() == null || TextUtils.isEmpty(input_panel.getText().toString().trim())) {
            ToastUtil.showToast("不能发送空白消息");
            return;
        }
        sendTextMessage(input_panel.getText().toString());
        input_panel.setText("");
        sendCount++;
        if (sendCount == 3) {
            showGuideVideoCallDialog();
        }
    }

    /**
     * Quick-text events are not filtered by conversation, so any such event sends into the chat
     * that is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent event) {
        if (mContext == null || isFinishing() || isDestroyed()) return;
        if (TextUtils.isEmpty(event.getText())) return;
        sendTextMessage(event.getText());
    }

    /**
     * Central text send with gates in a fixed order: presenter missing; chat info missing (it is
     * re-fetched and the user is asked to retry); tip code "300001" (recharge dialog); blocked by
     * the peer; message limit; empty text; own info missing. Only then is a text message with
     * sender info built and sent with the true flag.
     */
    private void sendTextMessage(String txtContent) {
        if (mPresenter == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        if (mPresenter.getChatBean() == null) {
            ToastUtil.showToast("正在获取数据,请重试~");
            mPresenter.getChatInfo();
            return;
        }
        if (!TextUtils.isEmpty(mPresenter.getChatBean().getTip_code()) && mPresenter.getChatBean().getTip_code().equals("300001")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
            confirmDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            confirmDialog.setOkText("去充值");
            confirmDialog.setCancelText("取消");
            confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    mContext.startActivity(intent);
                }
            });
            confirmDialog.show();
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
            return;
        }
        if (TextUtils.isEmpty(txtContent)) {
            ToastUtil.showToast("输入为空");
            return;
        }
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        MessageContent textMessage = TextMessage.obtain(txtContent);
        // An empty avatar gives a null Uri, not a parsed empty one.
        UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), !TextUtils.isEmpty(myInfo.getAvatar()) ? Uri.parse(myInfo.getAvatar()) : null);
        textMessage.setUserInfo(userInfo);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, textMessage);
        mPresenter.sendMessage(message, true);
    }

    /**
     * Checks in order for a block, the picture limit (with a recharge prompt) and the message
     * limit, then asks for camera and storage access. After that it opens either the ImagePicker,
     * images only, at most 3, with an original option, or the album picker, as
     * AppConfig.USE_IMAGE_PICKER decides.
     */
    @Override
    public void sendImage() {
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
            confirmDialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            confirmDialog.setOkText("去充值");
            confirmDialog.setCancelText("取消");
            confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(intent);
                }
            });
            confirmDialog.show();
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
            return;
        }

        permissions.clear();
        // An anonymous callback replaces this activity as PersissionUtils' listener, so a later
        // call request must set the activity again, as startVideoChat and startVoiceChat do.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onFinish() {
                if (AppConfig.USE_IMAGE_PICKER) {
                    ImagePicker.getInstance()
                            .setTitle("图片")
                            .showCamera(false)
                            .showImage(true)
                            .showVideo(false)
                            .setSingleType(true)
                            .setShowOriginal(true)
                            .setMaxCount(3)
                            .setImageLoader(new GlideLoader())
                            .start(ChatActivity.this, REQUEST_CODE_CHOOSE_IMAGE);
                } else {
                    UserAlbumsPickerActivity.start(ChatActivity.this, REQUEST_CODE_CHOOSE_ALBUM);
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onDeny() {

            }

            @Override
            public void onGuarantee() {

            }
        });
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));
        PersissionUtils.setPermissionList(mContext, permissions, "需要使用相机、存储权限,以便获取你保存的图片用来展示");

    }

    /**
     * Uses the same block, picture-limit and message-limit gates as sendImage, then goes on to
     * choiceVideo.
     */
    @Override
    public void sendVideo() {
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
            confirmDialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            confirmDialog.setOkText("去充值");
            confirmDialog.setCancelText("取消");
            confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(intent);
                }
            });
            confirmDialog.show();
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
            return;
        }
        choiceVideo();
    }

    /**
     * Asks for camera and storage access, then opens the picker for video only, keeping clips
     * between 3000 ms and 180000 ms; the result comes back as REQUEST_CODE_CHOOSE_VIDEO.
     */
    private void choiceVideo() {
        permissions.clear();
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {
                ImagePicker.getInstance()
                        .setTitle("视频")//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(false)//设置是否展示图片
                        .showVideo(true)//设置是否展示视频
                        .setVideoMinDuration(3000L) //单位：ms 最小视频时长
                        .setVideoMaxDuration(180000L)   //单位：ms 最大视频时长
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(0)//设置数量
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(mContext, REQUEST_CODE_CHOOSE_VIDEO);
            }

            @Override
            public void onDeny() {

            }

            @Override
            public void onGuarantee() {

            }
        });
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));
        PersissionUtils.setPermissionList(mContext, permissions, "需要使用相机、存储权限,以便获取你保存的图片用来展示");
    }

    /**
     * Sends a recorded voice file after the block and message-limit checks. Like the auto voice
     * path, the sender info carries an AccostExtraBean with auto_msg 1 for gender 0 and 2
     * otherwise, but here the message is sent with the true flag.
     */
    @Override
    public void sendVoice(String voicePath, int duration) {
        if (mPresenter == null) return;
        if (TextUtils.isEmpty(voicePath)) return;
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
            hintDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            hintDialog.setCancalText("确定");
            hintDialog.show();
            return;
        }
        MessageContent voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(new File(voicePath)), duration);
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null) {
            UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
            AccostExtraBean extraBean = new AccostExtraBean();
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                extraBean.setAuto_msg(1);
            } else {
                extraBean.setAuto_msg(2);
            }
            userInfo.setExtra(new Gson().toJson(extraBean));
            voiceMessage.setUserInfo(userInfo);
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage);
        mPresenter.sendMessage(message, true);
    }

    /**
     * Places a page of history: an empty adapter gets the first page and scrolls to the bottom,
     * while a non-empty one takes older messages on top. Either way the pull spinner stops, and
     * the page is checked for an unplayed SVGA gift.
     */
    @Override
    public void showSendMessageList(List<Message> messageList) {
        if (isFinishing() || isDestroyed()) return;
        int count = mAdapter.getDatas().size();
        refreshLayout.setRefreshing(false);
        if (count != 0) {
            mAdapter.addTopItems(messageList);
            refreshLayout.setRefreshing(false);
        } else {
            mAdapter.updateItems(messageList);
            mAdapter.scrollToBottom();
        }
        playAnima(messageList);
    }

    /**
     * Adds an incoming or echoed message. An image with sent status value 30 from ourselves
     * replaces the placeholder whose id matches ext_info's old message id, searching from the end,
     * and is dropped if none matches. Every other message is appended with its time-header extra.
     * A message from someone else that carries image expansion keys also plays its SVGA once and
     * is marked with showEnd.
     */
    @Override
    public void showReceiveMessage(io.rong.imlib.model.Message receiveMessage) {

        if (receiveMessage != null) {
            Message message = MessageFactory.getMessage(receiveMessage);
            if (message != null) {

                if (message instanceof CustomImageMessage && receiveMessage.getSentStatus().getValue() == 30) {
                    if (receiveMessage.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
                            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == ((CustomImageMessage) message).getmMyCustomBean().getExt_info().getOldMessageId()) {
                                mAdapter.replaceItem(message, i);
                                break;
                            }
                        }
                    } else {
                        if (mAdapter.getDataSize() == 0) {
                            // The first item always shows a time header ("1"); later items ask
                            // IMUtil.isHasTime against the current last item.
                            message.getMessage().setExtra("1");
                        } else {
                            message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                        }
                        mAdapter.addEndItem(message);
                    }
                } else {
                    if (mAdapter.getDataSize() == 0) {
                        message.getMessage().setExtra("1");
                    } else {
                        message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                    }
                    mAdapter.addEndItem(message);
                }
            }

            if (receiveMessage.getExpansion() != null) {
                String show_image = null;
                String image_host = null;
                // The try guards the expansion reads and comparisons, including a null own IM
                // account, so a bad expansion never stops the message from being listed.
                try {
                    show_image = (String) receiveMessage.getExpansion().get("show_image");
                    image_host = (String) receiveMessage.getExpansion().get("image_host");
                    String showEnd = (String) receiveMessage.getExpansion().get("showEnd");
                    if (!TextUtils.isEmpty(image_host + show_image)) {
                        if (!Shareds.getInstance().getImAccount().equals(receiveMessage.getSenderUserId())) {
                            String IM_USER_ID = SpUtils.getString("IM_USER_ID" + receiveMessage.getMessageId() + Shareds.getInstance().getUserId(), "");
                            if (!(receiveMessage.getSentTime() + "").equals(IM_USER_ID)) {
                                SvgPlayUtils.INSTANCE.playAnimation(image_host + show_image, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                                // Stores the sent time under the same key that playAnima reads, so
                                // history loading does not replay this gift.
                                SpUtils.put("IM_USER_ID" + receiveMessage.getMessageId() + Shareds.getInstance().getUserId(), receiveMessage.getSentTime());
                            }
                            // Runs for every expansion message from another sender that passes the
                            // check, whether or not the animation played this time.
                            updateExpansion(receiveMessage.getUId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                d.l.b.a_2.i("svga礼物播放", image_host + show_image);
            }
        }
    }

    /**
     * Writes showEnd = "true" into the message expansion on the IM server; success and failure
     * only go to the log.
     */
    private void updateExpansion(String messageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(map, messageId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                d.l.b.a_2.i("svga礼物播放 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                d.l.b.a_2.i("svga礼物播放 errorCode", errorCode);

            }
        });
    }

    /**
     * Appends a message that was just sent, with its time header, and scrolls to it. The
     * SEND_G_EVENT bus event also reaches this method.
     */
    @Override
    public void showSendMessage(io.rong.imlib.model.Message sendMessage) {
        if (sendMessage != null) {
            Message message = MessageFactory.getMessage(sendMessage);
            if (message != null) {
                if (mAdapter != null && rv_chat_list != null) {
                    if (mAdapter.getDataSize() == 0) {
                        message.getMessage().setExtra("1");
                    } else {
                        message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                    }
                    mAdapter.addEndItem(message);
                    rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Replaces the first item, scanning from the oldest, whose id matches the returned message.
     */
    @Override
    public void showBackMessage(io.rong.imlib.model.Message backMsg) {
        for (int i = 0; i < mAdapter.getDataSize(); i++) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == backMsg.getMessageId()) {
                mAdapter.replaceItem(backMsg, i);
                break;
            }
        }
    }

    @Override
    public void delErrorImage(io.rong.imlib.model.Message errorMessage) {
        // Removes a new wrapper built from the failed message, so the removal depends on how the
        // adapter matches items.
        Message message = MessageFactory.getMessage(errorMessage);
        mAdapter.removeItem(message);
    }

    @Override
    public void onSendMessageSuccess(io.rong.imlib.model.Message successMessage) {
        // Finds the sent message by id from the newest end and rebuilds it from the server copy.
        // The time header is recomputed against the item just before it.
        int flag = mAdapter.getDataSize() - 1;
        for (int i = flag; i >= 0; i--) {
            if (successMessage.getMessageId() == mAdapter.getDatas().get(i).getMessage().getMessageId()) {
                Message message = MessageFactory.getMessage(successMessage);
                if (i - 1 >= 0) {
                    message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(i - 1).getMessage()));
                } else {
                    message.getMessage().setExtra("1");
                }
                mAdapter.replaceItem(message, i);
                break;
            }
        }
        // A successful send deletes the stored reward record for this peer, so
        // handlerGirlMsgReward finds none next time.
        if (mConversationBean != null) {
            DbManager.getInstance().getGrilMsgRewardDataDao().deleteById(String.valueOf(mConversationBean.getUser_id()));
        }

        mAdapter.scrollToBottom();
    }

    /**
     * Marks the matching item as FAILED, redraws it and shows a toast chosen by the error code.
     * Network-down and recall-parameter errors stay silent, a null code shows nothing, and
     * unlisted codes show a general failure text.
     */
    @Override
    public void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId) {
        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == messageId) {
                io.rong.imlib.model.Message message = mAdapter.getDatas().get(i).getMessage();
                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                mAdapter.replaceItem(MessageFactory.getMessage(message), i);
                if (errorCode == null) return;
                switch (errorCode) {
                    case RC_MSG_SIZE_OUT_OF_LIMIT:
                        ToastUtil.showToast("消息超过最大长度");
                        break;
                    case RC_SIGHT_MSG_DURATION_LIMIT_EXCEED:
                        ToastUtil.showToast("发送的视频时长超出限制");
                        break;
                    case RC_MSG_BLOCKED_SENSITIVE_WORD:
                        ToastUtil.showToast(getString(R.string.chat_content_bad));
                        break;
                    case RC_CONN_OTHER_DEVICE_LOGIN:
                        ToastUtil.showToast(getString(R.string.kick_logout));
                        break;
                    case RC_NETWORK_IS_DOWN_OR_UNREACHABLE:
                    case RC_RECALL_PARAMETER_INVALID:
                        break;
                    case RC_NET_UNAVAILABLE:
                    case RC_NET_CHANNEL_INVALID:
                        ToastUtil.showToast("呀！掉网了！请等一等！");
                        break;
                    case MSG_SEND_OVERFREQUENCY:
                        ToastUtil.showToast("发消息的频率过高");
                        break;
                    case REJECTED_BY_BLACKLIST:
                        ToastUtil.showToast("对方已把你拉黑，消息发送失败");
                        break;
                    default:
                        ToastUtil.showToast("消息发送失败");
                        break;
                }
            }
        }

    }

    /**
     * Clicks reach this switch only for the ids listed in the annotation; a listed id with no case
     * below does nothing.
     */
    @OnClick({2131296987, 2131297247, 2131296893, 2131298381, 2131297089, 2131297940})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                if (mConversationBean == null) {
                    ToastUtil.showToast("获取用户信息失败~");
                    return;
                }
                // The more menu gets the blocking state from chat info, or 0 while it is not
                // loaded yet.
                new UserMoreDialog(mContext, mPresenter.getChatBean() != null ? mPresenter.getChatBean().getIs_blocking() : 0, new UserMoreDialog.OnBlockListener() {
                    @Override
                    public void onClickBlock(int type) {
                        // Type 0 asks first, and here the cancel button is the one that blocks,
                        // while OK spares the peer; any other type removes the block without
                        // asking.
                        if (type == 0) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确定拉黑对方么？");
                            confirmDialog.setShowHint("拉黑后，你们将无法发消息、互相看不\n到动态、互相无法拨打语音、亲密度值将清空且无法恢复");
                            confirmDialog.setOkText("放过他");
                            confirmDialog.setCancelText("拉黑");
                            confirmDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                                @Override
                                public void onClick() {
                                    if (mPresenter == null)
                                        return;
                                    mPresenter.user_black_add(mConversationBean.getUser_id());
                                }
                            });
                            confirmDialog.show();
                        } else {
                            mPresenter.user_black_remove(mConversationBean.getUser_id());
                        }
                    }
                }, mConversationBean.getUser_id()).show();
                break;
            case R.id.ll_next_msg_read:

                if (!ClickUtils.isFastClick()) {
                    return;
                }
                d.l.b.a_2.d(" ll_next_msg_read ");
                // The bar hides at once, and the bus event asks whoever listens to open the next
                // unread chat for this account.
                llNextMsgRead.setVisibility(View.GONE);
                //未读消息事件
                EventBus.getDefault().post(new NextClickMsgEvent(im_account));
                break;
            case R.id.tv_attention:
                if (cardBean == null)
                    return;
                // Toggles following: op 0 unfollows a followed user and op 1 follows; only the
                // follow direction is logged.
                if (cardBean.getFollowed() == 1) {
                    userAttention(cardBean.getUser_id() + "", 0, tvAttention, cardBean);
                } else {
                    UmEvent.onEventObject("msg_cardgz", "消息名片-关注", "关注");
                    userAttention(cardBean.getUser_id() + "", 1, tvAttention, cardBean);
                }
                break;
            case R.id.tv_video:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // This path asks for permissions through XXPermissions, not PersissionUtils, and
                // never sets mIsCallVideo. With coupons it offers a choice in CallNoteDialog; with
                // none, or when the lookup fails, it places a paid video call.
                XXPermissions.with(this)
                        .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) {
                                    getCouponNum(new CouponCallback() {
                                        @Override
                                        public void onSuccess(int coupon) {
                                            if (coupon > 0) {
                                                showCallNoteDialog(true);
                                            } else {
                                                callVideo(false);
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                            callVideo(false);
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast(CallConstants.micCameraPermissionTip);
                                }
                            }
                        });
                break;
            case R.id.tv_tell:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The voice button needs only microphone access and then goes straight to
                // index_call.
                XXPermissions.with(this)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) {
                                    index_call();
                                } else {
                                    ToastUtil.showToast(CallConstants.micPermissionTip);
                                }
                            }
                        });
                break;
            case R.id.iv_tree_entry:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showTreeActionDialog();
                break;
        }
    }

    /**
     * Choice 0 calls with the coupon flag passed in; any other choice places a paid call.
     */
    private void showCallNoteDialog(boolean use_coupon) {
        CallNoteDialog callNoteDialog = new CallNoteDialog(mContext);
        callNoteDialog.show();
        callNoteDialog.setOnChoiceListener(new CallNoteDialog.OnChoiceListener() {
            @Override
            public void onSelect(int pos) {
                d.l.b.a_2.d("  pos = " + pos);
                if (pos == 0) {
                    callVideo(use_coupon);
                } else {
                    callVideo(false);
                }
            }
        });
    }

    /**
     * Posts a follow (op 1) or unfollow (op 0) for the user. On success it stores op on the card,
     * shows a toast and restyles the button, with grey for followed and the accent colour
     * otherwise.
     */
    public void userAttention(String userId, int op, MyTextView textView, ChatCardBean bean) {
        d.l.b.a_2.d(" op = " + op);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.USER_ATTENTION)
                .params("profile_user_id", userId))
                .params("op", op)).tag(this))
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        d.l.b.a_2.d(" onError --->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        d.l.b.a_2.d(" onSuccess --->> ");
                        if (response == null && response.body().data == null) {
                            return;
                        }
                        bean.setFollowed(op);
                        if (op == 1) {
                            ToastUtil.showToast("关注成功");
                        } else {
                            ToastUtil.showToast("取消关注成功");
                        }
                        textView.setText(op == 1 ? "已关注" : "加关注");
                        textView.setBackgroungColor(Color.parseColor(op != 1 ? "#FF416E" : "#EEEEEE"), Color.parseColor(op == 1 ? "#EEEEEE" : "#FF416E"));
                        // The followed text colour here is color_999999, while initCardView uses
                        // colorT6 for the same state.
                        textView.setTextColor(ContextCompat.getColor(mContext, bean.getFollowed() == 1 ? R.color.color_999999 : R.color.white));
                    }
                });
    }

    /**
     * Returns the last path segment without its query. "/a/b.jpg?w=1" gives "b.jpg", and a path
     * with no '/' gives null. A '?' at index 0 is kept because the cut needs index > 0.
     */
    public String getFileName(String path) {
        int endIndex = path.indexOf("?");
        if (endIndex > 0) {
            path = path.substring(0, endIndex);
        }
        int index = path.length();
        int flag = path.lastIndexOf("/");
        if (flag != -1 && index != -1) {
            return path.substring(flag + 1, index);
        }
        return null;
    }

    /**
     * Accepts only banners with both a sender and a receiver, adds them to the queue and starts
     * playback, which returns at once if a banner is already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonFlyEvent(MoonFlyPushBean bean) {
        if (mContext == null || mContext.isFinishing()) return;
        if (bean == null || bean.getSend() == null || bean.getReceive() == null) return;

        flyAnimList.add(bean);
        playFlyActionMoonAnim();
        d.l.b.a_2.d("  onMoonFlyEvent  -->>  ");
    }

    /**
     * Guard checked at the start of showMsgTop; nothing shown here sets it to true.
     */
    private boolean isAddTop = false;
    /**
     * Up to six pending entries from other conversations, rebuilt on each showMsgTop call.
     */
    private List<MsgTopBean> beanList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent messageEvent) {
        if (mContext == null || mContext.isFinishing()) return;
        showMsgTop();
    }

    /**
     * Keeps the shared pending list free of this chat: its entry is removed, the chat is marked
     * read and up to six remaining entries are copied into beanList. An empty or null shared list
     * hides the next-message bar.
     */
    private void showMsgTop() {
        if (isAddTop) return;
        if (MsgHelper.mList == null || MsgHelper.mList.size() == 0) {
            //隐藏未读消息提示
            llNextMsgRead.setVisibility(View.GONE);
            isAddTop = false;
            return;
        }
        beanList.clear();

        int flag = -1;
        for (int i = 0; i < MsgHelper.mList.size(); i++) {
            MsgTopBean msgTopBean = MsgHelper.mList.get(i);
            if (msgTopBean != null) {
                // Only the first entry whose target matches this account is removed; later
                // duplicates stay.
                if (!TextUtils.isEmpty(im_account) && im_account.equals(msgTopBean.getTargetId())){
                    flag = i;
                    break;
                }
            }
        }
        if (flag >= 0 && flag < MsgHelper.mList.size()){
            MsgHelper.mList.remove(flag);
        }
        if (im_account != null && mPresenter != null) {
            mPresenter.readMessages(im_account);
        }
        for (MsgTopBean bean : MsgHelper.mList) {
            beanList.add(bean);
            if (beanList.size() == 6) {
                break;
            }
        }

        isAddTop = false;
    }

    /**
     * Undoes init's bus registration and stops the reward layout, the presenter and any audio that
     * is playing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        d.l.b.a_2.d(" onDestroy -->> ");
        //取消eventbus的注册
        EventBus.getDefault().unregister(this);
        //取消礼物播放
        if (mRewardLayout != null) {
            mRewardLayout.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.stop();
        }
        AudioUtil.getInstance().stop();

    }

    /**
     * "refresh_message" labels every sent gift as received, "refresh_out_time" labels every
     * received gift as expired, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case "refresh_message":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftMessage) {
                        ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "refresh_out_time":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftReceiveMessage) {
                        ((CustomGiftReceiveMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已过期");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Saves the draft, or clears it with null when the field is empty, writes the profile back,
     * asks for the conversation list to refresh and then finishes. When the presenter is missing
     * it only finishes.
     */
    @Override
    public void onBackPressed() {
        if (mPresenter != null) {
            if (input_panel.getText().length() > 0) {
                mPresenter.saveDraft(im_account, input_panel.getText().toString());
            } else {
                mPresenter.saveDraft(im_account, null);
            }
            if (mConversationBean != null) {
                DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            }
            MessageEvent.getInstance().handUpdateConversation();
        }

        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
        }
        // Messages are marked read on pause, in finish and on resume through showMsgTop, so the
        // unread state stays cleared whichever way the screen is left.
        if (im_account != null && mPresenter != null) {
            mPresenter.readMessages(im_account);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRewardLayout != null) {
            mRewardLayout.onResume();
        }

        // Resets PushUtil when the chat comes to the front, then reprocesses the shared pending
        // list.
        PushUtil.getInstance().reset();

        //触发一下更新消息
        showMsgTop();
    }

    public String getIm_account() {
        return im_account;
    }

    @Override
    public void finish() {
        super.finish();
        d.l.b.a_2.d(" finish ");
        // Marking read after super.finish() still works, because the presenter is only stopped in
        // onDestroy.
        if (im_account != null && mPresenter != null) {
            mPresenter.readMessages(im_account);
        }
    }

    /**
     * On each touch-down, result 2 closes the voice or emoticon mode and result 1 hides the soft
     * keyboard using the focused view's token. The event is always passed on, so the touch still
     * reaches the views below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event) == 2) {
                input_panel.setInputMode(ChatInput.InputMode.NONE);

            } else if (isShouldHideKeyboard(v, event) == 1) {
                if (v != null && v.getWindowToken() != null) {
                    hideKeyboard(v.getWindowToken());
                }

            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any result that is not RESULT_OK is ignored.
        if (resultCode != RESULT_OK) return;
        if (requestCode == IMAGE_PREVIEW) {
            boolean isOri = data.getBooleanExtra("isOri", false);
            String filePath = data.getStringExtra("path");
            File file = new File(filePath);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                if (file.length() == 0) {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                } else {
                    // Without the original flag the image goes through Luban: files under 100 KB
                    // are left as they are, the filter passes GIFs and empty paths through
                    // untouched, and the compressed file is sent. A compression error only builds
                    // a local string, so nothing is sent or shown.
                    if (!isOri) {
                        Luban.with(this)
                                .load(filePath)
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        d.l.b.a_2.i("一键搭讪", file.getPath());
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String errorLog = "压缩出错" + e.getMessage();
                                    }

                                }).launch();
                    } else {
                        if (mPresenter != null) {
                            mPresenter.startSendImage(file.getPath(), "", true, false);
                        }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_ALBUM) {
            // Each selected URL is downloaded through Glide, using the application context and
            // skipping the memory cache, and is then sent with the file name taken from the URL. A
            // failed download leaves Glide's default handling in place and sends nothing.
            ArrayList<String> selectPaths = data.getStringArrayListExtra("selectItems");
            if (selectPaths != null && selectPaths.size() > 0) {
                for (int i = 0; i < selectPaths.size(); i++) {
                    String url = selectPaths.get(i);
                    String fileName = getFileName(url);
                    String logName = "图片文件名称:" + fileName;

                    GlideApp.with(MyApplication.getInstance())
                            .downloadOnly()
                            .skipMemoryCache(true)
                            .load(url)
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    if (mPresenter != null) {
                                        mPresenter.startSendImage(resource.getAbsolutePath(), fileName, false, false);
                                    }
                                    String loadPath = "图片下载地址:" + resource.getAbsolutePath();
                                    return false;
                                }
                            }).preload();
                }
            }


        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
            if (data == null) return;
            // Only the first selected video is sent, with the flags true and false, the same as
            // picker images.
            List<String> videoPath = data.getStringArrayListExtra("selectItems");
            if (videoPath != null && videoPath.size() > 0) {
                if (videoPath.get(0) != null) {
                    if (mPresenter != null) {
                        mPresenter.startSendVideo(videoPath.get(0), "", true, false);
                    }
                }
                d.l.b.a_2.i("onImagePickComplete", videoPath.get(0));
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            // Only the first selected file is checked for size and existence, but the compress and
            // original branches below both handle every selected path.
            File file = new File(data.getStringArrayListExtra("selectItems").get(0));
            if (file.length() == 0) {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            boolean is_ori = data.getBooleanExtra("is_ori", false);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                if (!is_ori) {
                    try {
                        // All selected paths are compressed with the same rules as the preview
                        // branch, and each compressed file is sent as it is ready. An exception
                        // while setting up the compression shows a toast and sends nothing.
                        Luban.with(this)
                                .load(data.getStringArrayListExtra("selectItems"))
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String errorLog = "压缩出错" + e.getMessage();
                                    }

                                }).launch();
                    } catch (Exception e) {
                        ToastUtil.showToast("您选择的图片不可用");
                        return;
                    }
                } else {
                    for (int i = 0; i < data.getStringArrayListExtra("selectItems").size(); i++) {
                        String path = data.getStringArrayListExtra("selectItems").get(i);
                        if (mPresenter != null) {
                            mPresenter.startSendImage(path, "", true, false);
                        }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftEvent(ReWardGiftEvent giftEvent) {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        d.l.b.a_2.d("  onRewardGiftEvent ");
        if (giftEvent.getReWardBean() == null) return;

        // Gift rewards are queued for display only while this activity is on top; otherwise they
        // are dropped.
        if (!AppUtil.isActivityTop(mContext, ChatActivity.class)) {
            d.l.b.a_2.d(" 不在顶部 -->> ");
            return;
        }

        if (mRewardLayout != null) {
            mRewardLayout.put(giftEvent.getReWardBean());
        }
    }

    /**
     * Works both as a bus subscriber and as a direct call from getUserInfoSuccess. The panel's
     * reward timer starts only when the record's receiver id, as a string, equals the peer's user
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerGirlMsgReward(GirlMsgRewardBean bean) {
        if (bean == null) return;
        if (mConversationBean != null && TextUtils.equals("" + mConversationBean.getUser_id(), bean.getRece_userid())) {
            input_panel.addMsgRewardTimer(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuClickEvent(ChatMenuBean chatMenuBean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        if (chatMenuBean == null) return;

        Message messageBean = chatMenuBean.getMessage();
        int type = chatMenuBean.getType();
        // Menu actions: 0 copies the text of a text message, 1 deletes it locally and then from
        // the list, 2 revokes it through the presenter, and 3 resends it. The copy case casts the
        // content to TextMessage.
        switch (type) {
            case 0:
                //复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(((TextMessage) messageBean.getMessage().getContent()).getContent());
                ToastUtil.showToast("复制成功");
                break;
            case 1:
                RongIMClient.getInstance().deleteMessages(new int[]{messageBean.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        mAdapter.removeItem(messageBean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast("删除失败");
                    }
                });
                break;
            case 2:
                //撤回
                mPresenter.revokeMessage(messageBean.getMessage());
                break;
            case 3:
                //重发
                if (messageBean instanceof CustomImageMessage) {
                    CustomImageMessage customImageMessage = (CustomImageMessage) messageBean;
                    // An image that already has an uploaded URL is resent as it is; otherwise the
                    // local record is deleted first and then the same message is sent again.
                    if (!TextUtils.isEmpty(customImageMessage.getmMyCustomBean().getExt_info().getImage())) {
                        mPresenter.sendMessage(messageBean.getMessage(), true);
                    } else {
                        RongIMClient.getInstance().deleteMessages(new int[]{messageBean.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                mPresenter.sendMessage(customImageMessage.getMessage(), true);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtil.showToast("删除失败");
                            }
                        });

                    }

                } else {
                    mPresenter.sendMessage(messageBean.getMessage(), true);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOneTab(MessageEventBus messageEventBus) {
        // "SEND_G_EVENT" carries an IM message that is appended like one sent here;
        // "PLAY_SVGA_G_EVENT" carries an object whose string form is used as the animation URL.
        if ("SEND_G_EVENT".equals(messageEventBus.getTag())) {
            showSendMessage((io.rong.imlib.model.Message) messageEventBus.getMessage());
        } else if ("PLAY_SVGA_G_EVENT".equals(messageEventBus.getTag())) {
            String showImageUrl = messageEventBus.getMessage().toString();
            SvgPlayUtils.INSTANCE.playAnimation(showImageUrl, mSVGAImageView, "0", ActivityUtils.getTopActivity());

        }
    }

}
