/*
 * Feeds a RecyclerView with feed posts. Each row is inflated from one layout and filled by
 * DynamicItemViewHolder.bind, which shows the author, text, voice clip, up to six thumbnails,
 * video, like and comment counts, and attaches click handlers. Those handlers call static helpers
 * that post requests with OkGo to like, follow or start a chat; they update the item and its views
 * on success, or at once in the case of likes. Voice progress is driven by a CountDownTimer held
 * in each holder, and every timer is also stored in a static map so that cancelAllTimers can reach
 * them all.
 */
package com.galnobex.app.ui.dynamic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.base.api.ApiUrls;
import com.galnobex.app.bean.base.ChatAccostBean;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.dynamic.DynamicListBean;
import com.galnobex.app.bean.dynamic.DynamicListBean.ListBean;
import com.galnobex.app.bean.home.StartChatBean;
import com.galnobex.app.bean.message.RemindAccostBean;
import com.galnobex.app.callback.CallBack;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback.MyServerException;
import com.galnobex.app.callback2.FinishCallback;
import com.galnobex.app.dialog.ChatGuideAccostDialog;
import com.galnobex.app.dialog.ChatGuideRealDialog;
import com.galnobex.app.dialog.ChatGuidetureManDialog;
import com.galnobex.app.ui.dynamic.activity.DynamicDetailNewActivity;
import com.galnobex.app.ui.home.UserDetailNewActivity;
import com.galnobex.app.ui.voice.VoiceWindowManager;
import com.galnobex.app.utils.AudioUtil;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.PUtil;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SpUtils;
import com.galnobex.app.utils.StringUtils;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.UmEvent;
import com.galnobex.app.utils.Utils;
import com.galnobex.app.view.LineWaveVoiceView;
import com.galnobex.app.view.SmallGSYVideoPlayer;
import com.galnobex.app.view.popwindow.DynamicMorePopup;

import d.l.b.a_2;

import io.rong.common.CountDownTimer;

/**
 * Every position uses one view type and uses its own position as the item id. The rows come from
 * mDatas, which is supplied by the base adapter.
 */
public class DynamicItemAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {

    /**
     * The activity used to inflate rows; bind takes its context from the row's view instead.
     */
    private FragmentActivity mContext;

    // 语音播放进度计时器，以进度条的 hashCode 为键
    private static SparseArray<CountDownTimer> countDownMap;

    /**
     * getItemViewType only ever returns VIEW_TYPE_NORMAL.
     */
    private static int VIEW_TYPE_NORMAL = 2;
    private static int VIEW_TYPE_TOP = 1;

    public DynamicItemAdapter(FragmentActivity context) {
        super(context);
        mContext = context;

        // The map is static, and each new adapter replaces it with an empty one. As a result,
        // cancelAllTimers only reaches timers stored after the most recent construction, by any
        // holder.
        countDownMap = new SparseArray<>();
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither success nor failure changes the item.
     * The like click handler has already flipped the like state and count before this request is
     * sent.
     */
    private static void moment_like(int momentId, int option) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.MOMENT_LIKE)
                .params("moment_id", momentId)
                .params("option", option) //点赞-1     取消点赞-0
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Posts a chat start with the other user's id and a fixed from value of "6". The request is
     * tagged with the string "DynamicItemAdapter", so OkGo can cancel it by that tag. On success
     * it saves a RemindAccostBean for the current user id, shows a toast and runs finishCallback
     * if one was given.
     */
    private static void startChat(final Context context, ListBean item, FinishCallback finishCallback) {
        a_2.d("startOneChat  toUserId = " + item.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
                .params("chat_user_id", item.getUser_id())
                .params("from", "6")
                .tag("DynamicItemAdapter")
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // Returns before any toast, storage or callback work if no context was
                        // supplied.
                        if (null == context) {
                            return;
                        }

                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        a_2.d("  startOneChat = " + new Gson().toJson(response.body().data));

                        ToastUtil.showToast("搭讪成功");
                        if (null != finishCallback)
                            finishCallback.onFinish();
                    }

                    // Server errors that carry a code open one of three guide dialogs for the
                    // codes listed below and toast the server message for any other code. Other
                    // failures toast res_info from the body when a body is present.
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        if (response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e == null) return;

                            switch (e.getCode()) {
                                case 3000003:
                                    //用户未设置形象照，请先去上传
                                    new ChatGuideAccostDialog(context).show();
                                    break;
                                case 400011:
                                    //引导完善资料
                                    new ChatGuidetureManDialog(context).show();
                                    break;
                                case 400005://未实名
                                    new ChatGuideRealDialog(context).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }
                        } else {
                            if (response.body() != null) {
                                if (response.body() instanceof LzyResponse) {
                                    LzyResponse<StartChatBean> response1 = (LzyResponse<StartChatBean>) response.body();
                                    ToastUtil.showToast(response1.res_info);
                                }
                            }
                        }

                    }

                });
    }



    /**
     * Chat type "2" (accost, per bind's comment) takes one of two paths. If the current user's
     * gender is 0 (isMan), it goes through startChat. Otherwise it goes through
     * RouterUtilKt.startAccostChat, which also opens the chat on success. Any other chat type
     * opens the chat directly with the item's IM account.
     */
    private static void toChatOrAccost(final Context context, TextView tv_attention, ImageView rl_view,
                                ListBean item) {
        // This is false when no profile info has been loaded, so those users take the
        // startAccostChat path.
        boolean isMan = Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0;
        // 搭讪-2
        if (TextUtils.equals("2", item.getChat_type())) {
            if (isMan) {
                startChat(context, item, new FinishCallback() {
                    @Override
                    public void onFinish() {
                        if (context == null) return;
                        // Setting chat_type on the model, not only on the views, means a later
                        // bind of this item shows "聊天", and the next click goes straight to
                        // navChat.
                        item.setChat_type("1");
                        rl_view.setImageResource(R.mipmap.icon_sc_chat_msg_new);
                        tv_attention.setText("聊天");

                    }
                });
            } else {
                RouterUtilKt.startAccostChat(context, item.getUser_id(), new CallBack<ChatAccostBean>() {
                    @Override
                    public void onSuccess(ChatAccostBean data) {
                        if (context == null || data == null) return;
                        ToastUtil.showToast("搭讪成功~");
                        item.setChat_type("1");
                        rl_view.setImageResource(R.mipmap.icon_sc_chat_msg_new);
                        tv_attention.setText("聊天");
                        RouterUtilKt.navChat(context, item.getIm_account());
                    }

                    // Failures leave the item and the row's views as they were, so the control
                    // still offers to accost.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
            }
        } else {
            RouterUtilKt.navChat(context, item.getIm_account());
        }

    }

    /**
     * op 1 follows and op 0 unfollows. On success it stores op as is_followed and restyles the
     * button exactly as bind does for that state. The request is tagged with the view's context,
     * so OkGo can cancel it by that context.
     */
    private static void user_follow(TextView tv_attention, ListBean item, int position, int op) {
        Context context = tv_attention.getContext();
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", item.getUser_id())
                .params("op", op)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The click handler in bind reads is_followed on every click, so storing
                        // op here is what makes the next click send the opposite op.
                        item.setIs_followed(op);
                        if (op == 1) {
                            ToastUtil.showToast("关注成功~");
                            tv_attention.setText("已关注");
                            tv_attention.setTextColor(Color.parseColor("#999999"));
                            tv_attention.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.day_task_item_no));
                        } else {
                            ToastUtil.showToast("取消关注成功~");
                            tv_attention.setText("关注");
                            tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                            tv_attention.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_red_round_button));
                        }
                    }

                    // It only delegates to the base callback, so the item and the button stay
                    // unchanged when the request fails.
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates DynamicItemViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((DynamicItemViewHolder) holder).bind(mDatas.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but without attaching lets the row get layout params from the
        // RecyclerView, which attaches the row itself.
        return new DynamicItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_new, parent, false));
    }

    /**
     * The id is the position, so it shifts for every row after an insert or a removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Views are bound by ButterKnife when the holder is created. Each bind call sets every
     * listener again, replacing the earlier ones, so the closures capture the item at the current
     * position and not a recycled one.
     */
    public static class DynamicItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_attention)
        TextView tv_attention;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        ExpandableTextView tv_content;
        @BindView(R.id.lvv)
        LineWaveVoiceView lvv;
        @BindView(R.id.ll_voice)
        View iv_voice_bg;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_real_name)
        ImageView ivRealName;
        @BindView(R.id.iv_voice_bt)
        ImageView startVoice;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_four)
        ImageView iv_four;
        @BindView(R.id.iv_five)
        ImageView iv_five;
        @BindView(R.id.iv_six)
        ImageView iv_six;
        @BindView(R.id.tv_voice_time)
        TextView tv_voice_time;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.player)
        public SmallGSYVideoPlayer mVideoPlayer;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.ll_online)
        View ll_online;
        @BindView(R.id.view_chat_accost)
        ImageView ivChatAccose;
        @BindView(R.id.tv_chat_accost)
        TextView tvChatAccose;
        @BindView(R.id.rl_chat_accost_root)
        RelativeLayout rlChatAccost;

        /**
         * Defaults to 0. In bind, a value of 1 or 2 hides the chat/accost control and the accost
         * icon, and a value of 1 also hides the more button.
         */
        private int dynamicType;
        private Context mContext;

        /**
         * The timer for the clip this holder is playing. It is replaced on every onDuration call
         * and cancelled when playback stops.
         */
        public CountDownTimer countDownTimer;
        @BindView(R.id.more)
        View more;

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();

            ButterKnife.bind(this, itemView);
        }

        /**
         * bind reads dynamicType, so this has to be called before bind for the value to affect
         * that row.
         */
        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        /**
         * Shows the four voice views and sizes the bubble to the clip length. Clips of up to 5
         * seconds get the base dimension; each extra second adds 0.5 dp. For example, 15 seconds
         * gives base plus dip2px(5.0), and 3 seconds gives the base width.
         */
        @SuppressLint("SetTextI18n")
        private void setFlVoiceLenght(int voiceLength) {
            iv_voice_bg.setVisibility(View.VISIBLE);
            lvv.setVisibility(View.VISIBLE);
            tv_voice_time.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            tv_voice_time.setText(voiceLength + "″");
            if (voiceLength <= 5) {
                iv_voice_bg.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.item_voide_length);
            } else {
                iv_voice_bg.getLayoutParams().width = (int) (mContext.getResources().getDimension(R.dimen.item_voide_length)
                        + PUtil.dip2px(0.5f * (voiceLength - 5)));
            }

        }

        @SuppressLint("SetTextI18n")
        public void bind(ListBean item, int position) {

            //自己的id
            boolean isMail = item.getUser_id() == Shareds.getInstance().getUserId();


            // These two styles have to match the ones user_follow applies after a follow or
            // unfollow request succeeds.
            if (item.getIs_followed() == 1) {
                tv_attention.setText("已关注");
                tv_attention.setTextColor(Color.parseColor("#999999"));
                tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
            } else {
                tv_attention.setText("关注");
                tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
            }
            ImageLoadeUtils.loadImage(item.getAvatar(), iv_head);
            tv_name.setText(item.getNick_name());
            tv_time.setText(item.getPub_time());

            // TextUtils.isEmpty treats null as empty, so a missing text also hides the view.
            if (TextUtils.isEmpty(item.getWords())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setContent(item.getWords());
            }

            //在线状态
            ll_online.setVisibility(StringUtils.isTrue(item.getOnline_status()) ? View.VISIBLE : View.GONE);

            rlChatAccost.setVisibility(isMail ? View.GONE : View.VISIBLE);
            ivChatAccose.setVisibility(dynamicType == 1 || dynamicType == 2 ? View.GONE : View.VISIBLE);
            // Final rule: hidden for the user's own posts and for dynamicType 1 or 2, and shown
            // otherwise.
            rlChatAccost.setVisibility(isMail || dynamicType == 1 || dynamicType == 2 ? View.GONE : View.VISIBLE);
            more.setVisibility(dynamicType == 1 ? View.GONE : View.VISIBLE);

            // "2"-搭讪
            ivChatAccose.setImageResource(TextUtils.equals("2", item.getChat_type()) ? R.mipmap.icon_sc_chat_accost_new : R.mipmap.icon_sc_chat_msg_new);
            tvChatAccose.setText(TextUtils.equals("2", item.getChat_type()) ? "搭讪" : "聊天");


            // A click for which ClickUtils.isFastClick returns false is dropped before any request
            // is made.
            rlChatAccost.setOnClickListener(view -> {
                if (!ClickUtils.isFastClick()) return;

                // The row's label and icon are passed in so that the helper can switch them to
                // chat once the chat starts.
                toChatOrAccost(mContext, tvChatAccose, ivChatAccose, item);
            });


            // 年龄 性别适配
            tv_sex.setText(item.getAge() + "");
            // The selected state is true for any gender other than 0.
            tv_sex.setSelected(item.getGender() == 0 ? false : true);


            // Bounds are set because setCompoundDrawables draws the drawable with whatever bounds
            // it already has.
            Drawable drawable;
            if (item.getIs_liked() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setTextColor(Color.parseColor("#FF416E"));
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
            }

            tv_zan.setCompoundDrawables(drawable, null, null, null);

            // Counts of 10000 or more show tens of thousands with one decimal and "W"; for
            // example, 12345 becomes "1.2W". Counts from 1000 show thousands with "K"; for
            // example, 1530 becomes "1.5K". Zero or negative counts show "0". String.format uses
            // the default locale, so the decimal separator can vary.
            if (item.getLike_num() > 0) {
                if (item.getLike_num() >= 10000) {
                    tv_zan.setText(String.format("%.1f", item.getLike_num() * 0.0001) + "W");
                } else if (item.getLike_num() >= 1000) {
                    tv_zan.setText(String.format("%.1f", item.getLike_num() * 0.001) + "K");
                } else {
                    tv_zan.setText(item.getLike_num() + "");
                }
            } else {
                tv_zan.setText("0");
            }
            //审核状态 -1 时自己的动态显示审核提示
            if (item.getStatus() == -1 && isMail) {
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
            }

            // A missing voice hides all four voice views so that a recycled row does not keep an
            // earlier clip's bubble.
            if (item.getVoice() != null) {
                setFlVoiceLenght(item.getVoice().getDuration());
            } else {
                iv_voice_bg.setVisibility(View.GONE);
                lvv.setVisibility(View.GONE);
                tv_voice_time.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }

            //用户点击头像进入对应详情页面
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmEvent.onEventObject("moments_avatar", "动态-用户头像", "用户头像");
                    UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                }
            });
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                }
            });
            // lvv.isPlaying decides the action. Stopping halts the audio, resets the icon and
            // progress and cancels the timer; starting plays the clip and registers a listener
            // that drives the progress bar and the wave.
            iv_voice_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lvv.isPlaying()) {
                        AudioUtil.getInstance().stop();
                        lvv.stopPlay();
                        startVoice.setImageResource(R.mipmap.icon_pub_video);
                        progress.setProgress(0);

                        if (countDownTimer != null) countDownTimer.cancel();
                    } else {
                        // The voice area is only visible when bind found a voice, so getVoice() is
                        // set for clicks coming from this row.
                        AudioUtil.getInstance().play(mContext, item.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void onDuration(int duration) {
                                // The max uses the same unit as the duration, which the timer
                                // below treats as milliseconds.
                                progress.setMax(duration);
                                // A new timer is created for every play, so it uses this clip's
                                // duration. It ticks every 50 ms and sets progress to the elapsed
                                // milliseconds. For example, duration 8000 with 5000 left
                                // gives progress 3000 of max 8000.
                                if (countDownTimer != null) countDownTimer.cancel();
                                countDownTimer = new CountDownTimer(duration, 50) {
                                    @Override
                                    public void onFinish() {
                                        startVoice.setImageResource(R.mipmap.icon_pub_video);
                                        progress.setProgress(0);
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        progress.setProgress((int) (duration - millisUntilFinished));
                                    }
                                }.start();

                                // Stored under the progress bar's hash code so cancelAllTimers can
                                // reach the timer of every holder that has played. Playing again
                                // in the same holder replaces the timer under the same key.
                                countDownMap.put(progress.hashCode(), countDownTimer);
                            }

                            @Override
                            public void onStop() {
                                // Resets the same state as the manual stop branch, so playback
                                // that ends or is stopped elsewhere leaves the row idle.
                                if (lvv != null) {
                                    lvv.stopPlay();
                                    startVoice.setImageResource(R.mipmap.icon_pub_video);
                                    progress.setProgress(0);

                                    if (countDownTimer != null) countDownTimer.cancel();
                                }
                            }

                            @Override
                            public void haveWindowPermission(boolean have) {
                                // Only when the permission is present does this start the window
                                // player, the wave and the open icon; without it, the row stays as
                                // it was.
                                if (have) {
                                    VoiceWindowManager.getInstance().startPlayVoiceInWindow2(mContext, item);
                                    lvv.startPlay();
                                    startVoice.setImageResource(R.mipmap.user_ic_voice_open);
                                }
                            }
                        });
                    }
                }
            });
            // The comment entry shows only when show_comment is 1. A count of 0 shows the word
            // "评论" instead of a number.
            tv_pinglun.setVisibility(item.getShow_comment() == 1 ? View.VISIBLE : View.GONE);
            //评论
            tv_pinglun.setText(item.getComment_num() == 0 ? "评论" : item.getComment_num() + "");

            //多图
            iv_one.setVisibility(View.GONE);
            // All six slots are hidden first so that a recycled row shows no leftover images.
            // Lists of size 0 or larger than 6 leave every slot hidden.
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            iv_six.setVisibility(View.GONE);

            // With 1 or 2 images, iv_three is INVISIBLE rather than GONE, so it keeps its space in
            // the first row. With 4 or 5 images, the unused slots in the second row do the same;
            // for example, 4 images show slots one to four and keep five and six invisible.
            if (item.getThumb_images().size() == 1) {//一行一列
                iv_one.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
            } else if (item.getThumb_images().size() == 2) {//一行两列
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
            } else if (item.getThumb_images().size() == 3) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
            } else if (item.getThumb_images().size() == 4) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.INVISIBLE);
                iv_six.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(3), iv_four);
            } else if (item.getThumb_images().size() == 5) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(4), iv_five);
            } else if (item.getThumb_images().size() == 6) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(4), iv_five);
                ImageLoadeUtils.loadImage(item.getThumb_images().get(5), iv_six);
            }

            // Slot n opens the full image list at index n, while the slots show thumbnails. The
            // thumbnail list and the image list therefore have to be in the same order.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 0, item.getImages());
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 1, item.getImages());
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 2, item.getImages());
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 3, item.getImages());
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 4, item.getImages());
                }
            });
            iv_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 5, item.getImages());
                }
            });

            /**
             *情感宣言动态
             */

            if (item.getMoment_type() == 3) {//moment_type 动态类型 3
                // Moment type 3 shows the words in the sign block and hides tv_content, overriding
                // the choice made earlier in bind. This step has to stay after that earlier one.
                llSign.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                // The empty text clears words that a recycled row may still show.
                if (!TextUtils.isEmpty(item.getWords())) {
                    tvSign.setText(item.getWords());
                } else {
                    tvSign.setText("");
                }
                tvSignTime.setText(item.getPub_time() + " #爱情宣言");
            } else {
                llSign.setVisibility(View.GONE);
            }

            // Opens the detail screen with this post's moment id and its show_comment flag.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", item.getMoment_id());
                    intent.putExtra("show_comment", item.getShow_comment());

                    mContext.startActivity(intent);
                }
            });
            // is_followed is read at click time. user_follow updates it, and the more popup can
            // also update it, so repeated clicks alternate between follow and unfollow.
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIs_followed() == 1) {
                        user_follow(tv_attention, item, position, 0);
                    } else {
                        UmEvent.onEventObject("moments_afollow", "动态-加关注", "加关注");
                        user_follow(tv_attention, item, position, 1);

                    }
                }
            });

            // The like is applied optimistically. The request uses the old state, then the item is
            // flipped and its count moves by one, whatever the reply. For example, is_liked 0 with
            // 999 likes sends option 1, and the row then shows the liked icon and "1.0K".
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) return;

                    //调用点赞接口
                    if (item.getIs_liked() == 1) {
                        moment_like(item.getMoment_id(), 0);

                    } else {
                        moment_like(item.getMoment_id(), 1);
                    }

                    if (item.getIs_liked() == 1) {
                        item.setIs_liked(0);
                        item.setLike_num(item.getLike_num() - 1);
                    } else {
                        item.setIs_liked(1);
                        item.setLike_num(item.getLike_num() + 1);
                    }

                    Drawable drawable;
                    if (item.getIs_liked() == 1) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    } else {
                        drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    }

                    tv_zan.setCompoundDrawables(drawable, null, null, null);

                    // Same formatting as in bind; a change to one has to be made in both places.
                    if (item.getLike_num() > 0) {
                        if (item.getLike_num() >= 10000) {
                            tv_zan.setText(String.format("%.1f", item.getLike_num() * 0.0001) + "W");
                        } else if (item.getLike_num() >= 1000) {
                            tv_zan.setText(String.format("%.1f", item.getLike_num() * 0.001) + "K");
                        } else {
                            tv_zan.setText(item.getLike_num() + "");
                        }
                    } else {
                        tv_zan.setText("0");
                    }
                }
            });

            //  如果当前Item存在视频，则显示视频
            if (item.getVideo() != null && item.getVideo().getLink() != null) {
                mVideoPlayer.setUp(item.getVideo().getLink(), false, "");
                mVideoPlayer.setParams(item.getVideo().getWidth(), item.getVideo().getHeight());
                mVideoPlayer.setDuration(item.getVideo().getDuration());
                mVideoPlayer.setVisibility(View.VISIBLE);
                // The player gets the adapter position as its play position and as a string tag. A
                // negative position skips this step and leaves the player's earlier position and
                // tag as they were.
                if (position >= 0) {
                    mVideoPlayer.setPlayPosition(position);
                    // 设置播放Tag
                    mVideoPlayer.setPlayTag("" + position);
                }

            } else {
                mVideoPlayer.setVisibility(View.GONE);
            }

            // The popup receives setIs_followed as a callback, so a follow change made there
            // reaches the model and shows on the next bind.
            more.setOnClickListener((view) -> {
                new XPopup.Builder(mContext)
                        .asCustom(new DynamicMorePopup(mContext, item, item::setIs_followed))
                        .show();
            });
        }
    }



    /**
     * Forwards span clicks to the given listener. It does not call super.updateDrawState, so the
     * span draws neither an underline nor the link color.
     */
    class ClickableListenerSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener clickListener;

        public ClickableListenerSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    /**
     * Cancels every timer in the shared map. It does not remove the entries, stop the audio or
     * reset any progress bar. Keys are the progress bars' hash codes, so each holder has at most
     * one entry, and that entry is its latest timer.
     */
    public void cancelAllTimers() {
        if (null != countDownMap && countDownMap.size() > 0) {
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
                if (countDownTimer != null) countDownTimer.cancel();
            }
        }
    }
}
