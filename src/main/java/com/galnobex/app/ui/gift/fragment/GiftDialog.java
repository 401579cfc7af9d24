/*
 * Bottom-anchored dialog built in code. Showing it records the chat target and loads the gift
 * list, and tapping a row charges through the send endpoint. The server-confirmed gift then goes
 * out as a private RongIM gift-animation message. On successful delivery it posts two EventBus
 * events, one carrying the sent message and one the animation address. The target fields set in
 * showDialog are read by later requests, so they must be set before any gift is tapped.
 */
package com.galnobex.app.ui.gift.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.base.MessageEventBus;
import com.galnobex.app.bean.gift.GiftListBean;
import com.galnobex.app.bean.message.SvgaMessage;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.utils.PUtil;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 礼物面板：GIFT_LIST 列出礼物和余额，点一个礼物经 GIFT_SEND 扣费，
 * 再发一条礼物动画消息（礼物信息放在消息扩展里）
 */
public class GiftDialog extends Dialog {

    private final FragmentActivity activity;
    private final LinearLayout content;
    private final TextView coinView;
    /**
     * RongIM target id of the private conversation that the gift message goes to.
     */
    private String imAccount;
    /**
     * Server user id sent as the recipient in to_user_id.
     */
    private int chatUserId;

    public GiftDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // The no-title feature must be requested before setContentView is called, as Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = PUtil.dip2px(12);
        root.setPadding(pad, pad, pad, pad);
        coinView = new TextView(activity);
        root.addView(coinView);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(content);
        root.addView(scroll);
        setContentView(root);
        // Full width and content height, pinned to the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void showDialog(String imAccount, int chatUserId, String userNickName) {
        this.imAccount = imAccount;
        this.chatUserId = chatUserId;
        setTitle(userNickName);
        // Target fields are stored even when the activity is finishing, but then no window is
        // shown and no list is fetched.
        if (activity.isFinishing()) return;
        show();
        // The list and the balance are refetched on every showing.
        loadGifts();
    }

    private void loadGifts() {
        OkGo.<LzyResponse<GiftListBean>>post(ApiUrls.GIFT_LIST).tag(this).execute(new JsonCallback<LzyResponse<GiftListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GiftListBean>> response) {
                GiftListBean data = response.body().data;
                // An empty payload or list leaves the previous rows and balance on screen.
                if (data == null || data.getList() == null) return;
                coinView.setText("余额：" + data.getTotal_coin() + "金币");
                // Clearing first keeps repeated showings from stacking duplicate rows.
                content.removeAllViews();
                for (GiftListBean.GiftBean gift : data.getList()) {
                    TextView row = new TextView(activity);
                    row.setText(gift.getName() + "  " + gift.getPrice() + "金币");
                    row.setTextSize(16);
                    row.setPadding(0, PUtil.dip2px(10), 0, PUtil.dip2px(10));
                    row.setOnClickListener(v -> sendGift(gift));
                    content.addView(row);
                }
            }
        });
    }

    private void sendGift(GiftListBean.GiftBean gift) {
        OkGo.<LzyResponse<GiftListBean.GiftBean>>post(ApiUrls.GIFT_SEND).params("to_user_id", chatUserId)
                .params("gift_id", gift.getGift_id()).tag(this)
                .execute(new JsonCallback<LzyResponse<GiftListBean.GiftBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GiftListBean.GiftBean>> response) {
                        GiftListBean.GiftBean sent = response.body().data;
                        // With no gift returned, the dialog stays open and no message is sent.
                        if (sent == null) return;
                        dismiss();
                        // Uses the gift returned by the server, not the tapped row, for the
                        // message details.
                        sendGiftMessage(sent);
                    }
                });
    }

    private void sendGiftMessage(GiftListBean.GiftBean gift) {
        // The body is an empty JSON object; all gift details travel in the message expansion map.
        SvgaMessage content = new SvgaMessage("{}".getBytes(StandardCharsets.UTF_8));
        // Sender info is attached only when the local profile is cached; otherwise the message
        // goes without it.
        if (Shareds.getInstance().getMyInfo() != null) {
            content.setUserInfo(new UserInfo(String.valueOf(Shareds.getInstance().getMyInfo().getUser_id()),
                    Shareds.getInstance().getMyInfo().getNick_name(), null));
        }
        Message message = Message.obtain(imAccount, Conversation.ConversationType.PRIVATE, content);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("gift_name", gift.getName());
        expansion.put("gift_image", gift.getImage());
        expansion.put("image_host", gift.getImage_host());
        expansion.put("show_image", gift.getShow_image());
        message.setExpansion(expansion);
        // No push content or push data is supplied.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", m));
                // The animation address is image_host joined directly with show_image, with no
                // separator added.
                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", gift.getImage_host() + gift.getShow_image()));
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                // A failure only shows a toast, and no event is posted.
                ToastUtil.showToast("礼物消息发送失败");
            }
        });
    }
}
