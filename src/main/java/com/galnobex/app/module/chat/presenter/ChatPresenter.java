/*
 * Drives one private conversation with the IM SDK for a ChatView: paging history, sending prebuilt
 * messages as well as images and videos, recalling, drafts and read state. It also makes HTTP
 * requests for chat info, quick topics and blocking. Incoming traffic reaches update only after
 * start has registered with MessageEvent, and stop undoes that registration. Media is first
 * uploaded with OssUtils and then sent as a custom message holding the uploaded address. The only
 * state shared between calls is chatBean, filled by getChatInfo and reloaded after each block
 * change.
 */
package com.galnobex.app.module.chat.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.base.CommonBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.bean.message.ChatBean;
import com.galnobex.app.bean.message.CustomImageBean;
import com.galnobex.app.bean.message.CustomVideoMessageContent;
import com.galnobex.app.bean.message.Message;
import com.galnobex.app.bean.message.MessageFactory;
import com.galnobex.app.bean.message.QuickTextBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.event.ReadMsgEvent;
import com.galnobex.app.module.chat.view.ChatView;
import com.galnobex.app.utils.IMUtil;
import com.galnobex.app.utils.OssUtils;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.SpUtilsTagKey;
import com.galnobex.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

/**
 * 一个私聊会话：历史消息、收发、撤回、草稿、未读，以及聊天信息、快捷回复和拉黑请求。
 * 新消息和撤回经 MessageEvent 的观察者通知到达。
 */
public class ChatPresenter implements Observer {

    /**
     * Messages per history page. A page with fewer messages means the start of the conversation
     * has been reached.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Recall window of 60 seconds, compared with the message's sent time using this device's
     * clock.
     */
    private static final long RECALL_LIMIT_MILLIS = 60 * 1000;

    private final Activity context;
    private final ChatView view;
    private final String imAccount;
    /**
     * Chat info from the last successful CHAT_INFO reply. It is null before the first one and
     * replaced after each block or unblock.
     */
    private ChatBean chatBean;

    public ChatPresenter(Activity context, ChatView view, String imAccount) {
        this.context = context;
        this.view = view;
        this.imAccount = imAccount;
    }

    /**
     * Registers with MessageEvent so that update receives new and recalled messages, then loads
     * any saved text draft into the input. Call stop to unregister.
     */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, imAccount, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String draft) {
                if (!TextUtils.isEmpty(draft)) view.showDraft(draft);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * java.util.Observable keeps strong references to its observers. Without this call, this
     * presenter and its activity stay registered with MessageEvent.
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications that arrive once the activity is finishing or destroyed are dropped, so
        // the view is never touched.
        if (context.isFinishing() || context.isDestroyed()) return;
        if (arg instanceof io.rong.imlib.model.Message) {
            io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
            // Only messages aimed at this conversation's account are handled here. A recall notice
            // replaces the message, a received message is shown and the conversation marked read,
            // and an outgoing one is not shown. Any other argument, including messages for other
            // conversations, only refreshes the total unread count.
            if (TextUtils.equals(imAccount, message.getTargetId())) {
                if (message.getContent() instanceof RecallNotificationMessage) {
                    view.showBackMessage(message);
                } else if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE) {
                    view.showReceiveMessage(message);
                    readMessages(imAccount);
                }
                return;
            }
        }
        refreshUnread();
    }

    /** 本会话标为已读，并报告其他会话的未读数 */
    public void readMessages(String account) {
        // Once the SDK has cleared the unread state, ReadMsgEvent is posted for subscribers and
        // the total unread count is fetched again. Errors are ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, account, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().post(new ReadMsgEvent());
                refreshUnread();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void refreshUnread() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // The count is the SDK's total across all conversations, not just this one.
                if (!context.isFinishing()) view.getMessageCount(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** 第一页（最新的消息） */
    public void getMessage(String account) {
        // An oldest id of -1 asks the SDK for the latest page.
        loadHistory(-1);
    }

    /** 比 oldest 更早的一页；oldest 为 null 时从最新开始 */
    public void getMessage(io.rong.imlib.model.Message oldest) {
        loadHistory(oldest == null ? -1 : oldest.getMessageId());
    }

    private void loadHistory(int oldestId) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, imAccount, oldestId, PAGE_SIZE,
                new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                        if (context.isFinishing()) return;
                        // A copy is reversed, so the SDK's list is left untouched and the loop can
                        // compare each message with the one just before it in the new order.
                        List<io.rong.imlib.model.Message> ordered = new ArrayList<>(messages);
                        Collections.reverse(ordered);
                        List<Message> list = new ArrayList<>();
                        io.rong.imlib.model.Message previous = null;
                        for (io.rong.imlib.model.Message m : ordered) {
                            Message item = MessageFactory.getMessage(m);
                            if (item == null) continue;
                            // extra marks whether a time label goes above the message. The first
                            // kept message of the page always gets "1", and the rest get
                            // IMUtil.isHasTime's comparison with the previous kept message.
                            // Messages that MessageFactory maps to null are skipped and never
                            // become previous.
                            m.setExtra(previous == null ? "1" : IMUtil.isHasTime(m, previous));
                            previous = m;
                            list.add(item);
                        }
                        view.showSendMessageList(list);
                        // The check uses the raw page size from before unmappable messages were
                        // dropped. So 20 returned with 3 skipped still counts as a full page and
                        // more can be loaded, while 12 returned ends the history.
                        if (messages.size() < PAGE_SIZE) view.noHistoryMessage(true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An SDK error reports false to the view, unlike the true sent when a
                        // short page ends the history.
                        view.noHistoryMessage(false);
                    }
                });
    }

    public ChatBean getChatBean() {
        return chatBean;
    }

    /** 聊天信息（CHAT_INFO），然后快捷回复 */
    public void getChatInfo() {
        OkGo.<LzyResponse<ChatBean>>post(ApiUrls.CHAT_INFO).params("chat_im_account", imAccount).tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        ChatBean bean = response.body().data;
                        // Null data or a finishing activity discards the reply and keeps the
                        // previous chatBean.
                        if (bean == null || context.isFinishing()) return;
                        chatBean = bean;
                        // The view receives the nested user_info when it is present, then the
                        // whole bean, through two getUserInfoSuccess overloads.
                        if (bean.getUser_info() != null) view.getUserInfoSuccess(bean.getUser_info());
                        view.getUserInfoSuccess(bean);
                        // Quick topics are requested only after chat info succeeds, because they
                        // need the partner's chat_user_id from it.
                        getChatTopic(bean.chat_user_id);
                    }
                });
    }

    private void getChatTopic(int chatUserId) {
        OkGo.<LzyResponse<QuickTextBean>>post(ApiUrls.QUICK_TOPIC).params("chat_user_id", chatUserId).tag(this)
                .execute(new JsonCallback<LzyResponse<QuickTextBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickTextBean>> response) {
                        // The view receives the data as it is, null included.
                        if (!context.isFinishing()) view.getChatTopicSuccess(response.body().data);
                    }
                });
    }

    /** byUser 为 false 时是自动发出的（一键搭讪）消息 */
    public void sendMessage(io.rong.imlib.model.Message message, boolean byUser) {
        // The SDK callbacks drive the bubble's states. onAttached shows the message before the
        // network result. onSuccess marks it sent and asks MessageEvent to refresh the
        // conversation list. onError passes the error code and the message id, or 0 when the SDK
        // supplies no message.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message m) {
                view.showSendMessage(m);
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message m) {
                view.onSendMessageSuccess(m);
                MessageEvent.getInstance().handUpdateConversation();
            }

            @Override
            public void onError(io.rong.imlib.model.Message m, RongIMClient.ErrorCode errorCode) {
                view.onSendMessageFail(errorCode, m == null ? 0 : m.getMessageId());
            }
        });
    }

    /** 图片先上传（对象存储），再以其地址发出 */
    public void startSendImage(String path, String fileName, boolean byUser, boolean auto) {
        // If the upload fails, nothing is sent; the error text is only shown as a toast.
        OssUtils.putOnePhoto(context, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                JSONObject ext = new JSONObject();
                try {
                    // The sent address is the prefix from SpUtilsTagKey.getOssPhotoPath plus the
                    // uploaded name. The image content gets UTF-8 JSON of the form
                    // {"ext_info":{"image":address}}.
                    ext.put("image", SpUtilsTagKey.getOssPhotoPath() + name);
                } catch (JSONException e) {
                    return;
                }
                // !auto is passed as byUser, so an automatically sent image counts as not sent by
                // the user.
                sendMessage(obtain(new CustomImageBean(wrap("ext_info", ext))), !auto);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /** 视频同图片：先上传（对象存储），再以其地址发出 */
    public void startSendVideo(String path, String fileName, boolean byUser, boolean auto) {
        // A null, empty or nonexistent path stops with a toast before any upload starts.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtil.showToast("视频文件不存在");
            return;
        }
        OssUtils.putOnePhoto(context, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                // The video goes through the same single-photo upload call. Its content is UTF-8
                // JSON of the form {"video":address}.
                sendMessage(obtain(new CustomVideoMessageContent(wrap("video", SpUtilsTagKey.getOssPhotoPath() + name))), !auto);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Builds a one-key JSON object as UTF-8 bytes; for example, key "video" and value "a.mp4" give
     * {"video":"a.mp4"}. put throws JSONException only for a null key or a non-finite number, and
     * the exception is rethrown as an unchecked one.
     */
    private static byte[] wrap(String key, Object value) {
        JSONObject o = new JSONObject();
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private io.rong.imlib.model.Message obtain(MessageContent content) {
        // When the own profile is cached, its id, nick name and avatar are attached as the
        // sender's UserInfo. An empty avatar is sent as a null Uri rather than an empty one.
        if (Shareds.getInstance().getMyInfo() != null) {
            com.galnobex.app.bean.login.LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
            content.setUserInfo(new UserInfo(String.valueOf(me.getUser_id()), me.getNick_name(),
                    TextUtils.isEmpty(me.getAvatar()) ? null : Uri.parse(me.getAvatar())));
        }
        // Every message built here targets this conversation's account as a private chat.
        return io.rong.imlib.model.Message.obtain(imAccount, Conversation.ConversationType.PRIVATE, content);
    }

    public void revokeMessage(io.rong.imlib.model.Message message) {
        // For example, a message sent 61 s ago is refused locally without calling the SDK, while
        // one exactly 60 000 ms old still passes.
        if (System.currentTimeMillis() - message.getSentTime() > RECALL_LIMIT_MILLIS) {
            ToastUtil.showToast("超过60秒的消息不能撤回");
            return;
        }
        RongIMClient.getInstance().recallMessage(message, null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage note) {
                // On success, the view swaps the message for the recall notice, and the
                // conversation list is refreshed.
                view.showBackMessage(message);
                MessageEvent.getInstance().handUpdateConversation();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.showToast("撤回失败");
            }
        });
    }

    public void saveDraft(String account, String draft) {
        // The draft is saved with a null callback, so the result is not reported.
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, account, draft, null);
    }

    public void user_black_add(int userId) {
        black(ApiUrls.USER_BLACK_ADD, userId, "已拉黑");
    }

    public void user_black_remove(int userId) {
        black(ApiUrls.USER_BLACK_REMOVE, userId, "已取消拉黑");
    }

    /**
     * Shared by block and unblock. On success, it shows the given text as a toast and reloads chat
     * info, which replaces chatBean, updates the view and requests quick topics again. There is no
     * onError override here.
     */
    private void black(String url, int userId, String done) {
        OkGo.<LzyResponse<CommonBean>>post(url).params("black_user_id", userId).tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast(done);
                        getChatInfo();
                    }
                });
    }
}
