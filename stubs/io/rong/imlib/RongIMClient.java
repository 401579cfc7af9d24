// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient. It talks to the in-process cloud
// (io.rong.imlib.stub.ImCloud): a token "im:<im_account>" connects as that account; messages, conversations,
// unread counts, drafts, recall and expansion are computed from the cloud's store. Callbacks run on the main
// looper, like the SDK's.
package io.rong.imlib;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.stub.ImCloud;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static Context context;
    private static String appKey;
    private static volatile String currentUserId;
    private static OnReceiveMessageWrapperListener receiveListener;
    private static OnRecallMessageListener recallListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static RCLogInfoListener logInfoListener;

    /** What the cloud calls for this client's user; forwards to whichever listeners are set at the time. */
    private static final OnReceiveMessageWrapperListener receiver = new OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            OnReceiveMessageWrapperListener l = receiveListener;
            return l != null && l.onReceived(message, left, hasPackage, offline);
        }
    };
    private static final OnRecallMessageListener recaller = (message, note) -> {
        OnRecallMessageListener l = recallListener;
        return l != null && l.onMessageRecalled(message, note);
    };

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Both values are only stored and nothing reads them, whereas the SDK's init uses the app key
     * to set up the client.
     */
    public static void init(Context ctx, String key) {
        context = ctx;
        appKey = key;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        ImCloud.registerType(type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        logInfoListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        ImCloud.post(() -> {
            if (currentUserId != null) {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
                return;
            }
            notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            String user = ImCloud.userOfToken(token);
            log("connect " + (user == null ? "failed: token incorrect" : "as " + user));
            if (user == null) {
                notifyStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            currentUserId = user;
            if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) callback.onSuccess(user);
            ImCloud.online(user, receiver, recaller);
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        String user = currentUserId;
        if (user == null) return;
        currentUserId = null;
        ImCloud.offline(user);
        log("logout " + user);
        ImCloud.post(() -> notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT));
    }

    /**
     * pushContent and pushData are ignored, whereas the SDK uses them for the push notification an
     * offline receiver gets.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        ImCloud.send(currentUserId, message, callback);
    }

    /** No upload server: the media's local Uri is sent as its remote Uri. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        ImCloud.send(currentUserId, message, callback);
    }

    /**
     * The conversation type is ignored and history is looked up by targetId alone, whereas the SDK
     * keys conversations by type and target.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR, user -> ImCloud.history(user, targetId, oldestMessageId, count));
    }

    /**
     * The types filter is ignored and every conversation of the user is returned, whereas the SDK
     * lists only the given types.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        answer(callback, ErrorCode.PARAMETER_ERROR, ImCloud::conversations);
    }

    /** onSuccess(null) when there is no such conversation, as in the SDK. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        ImCloud.post(() -> {
            String user = currentUserId;
            if (user == null) {
                if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            } else if (callback != null) {
                callback.onSuccess(ImCloud.conversation(user, targetId));
            }
        });
    }

    /**
     * The conversation type is ignored here too, as it is in clearMessagesUnreadStatus,
     * removeConversation and both draft methods.
     */
    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR, user -> ImCloud.unread(user, targetId));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR, user -> ImCloud.unread(user, null));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR, user -> ImCloud.markRead(user, targetId));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR,
                user -> messageIds == null || messageIds.length == 0 ? null : ImCloud.delete(user, messageIds));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR, user -> ImCloud.removeConversation(user, targetId));
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        answer(callback, ErrorCode.PARAMETER_ERROR, user -> ImCloud.saveDraft(user, targetId, content));
    }

    /** onSuccess(null) when no draft is saved. */
    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        ImCloud.post(() -> {
            String user = currentUserId;
            if (user == null) {
                if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            } else if (callback != null) {
                callback.onSuccess(ImCloud.draft(user, targetId));
            }
        });
    }

    /** Only the sender can recall; the message's content becomes the RecallNotificationMessage. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored, whereas the SDK uses it for the recall push.
        answer(callback, ErrorCode.RC_RECALL_PARAMETER_INVALID, user -> {
            RecallNotificationMessage note = message == null ? null : ImCloud.recall(user, message);
            if (note != null) {
                message.setContent(note);
                message.setObjectName(note.getClass().getAnnotation(MessageTag.class).value());
            }
            return note;
        });
    }

    /** messageUId is the message's UId (Message.getUId()), not its local id. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        ImCloud.post(() -> {
            ErrorCode error = currentUserId == null ? ErrorCode.RC_NET_CHANNEL_INVALID
                    : expansion == null || !ImCloud.updateExpansion(messageUId, expansion) ? ErrorCode.PARAMETER_ERROR : null;
            if (callback == null) return;
            if (error == null) callback.onSuccess();
            else callback.onError(error);
        });
    }

    /** Runs work for the connected user on the main looper; a null result is reported as errorIfNull. */
    private static <T> void answer(ResultCallback<T> callback, ErrorCode errorIfNull, Function<String, T> work) {
        ImCloud.post(() -> {
            String user = currentUserId;
            T result = user == null ? null : work.apply(user);
            if (callback == null) return;
            if (user == null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            else if (result == null) callback.onError(errorIfNull);
            else callback.onSuccess(result);
        });
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener l = connectionStatusListener;
        if (l != null) l.onChanged(status);
    }

    private static void log(String line) {
        RCLogInfoListener l = logInfoListener;
        if (l != null) l.onRCLogInfoOccurred(line);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        /**
         * Only four statuses exist here; the SDK's enum has more, such as
         * KICKED_OFFLINE_BY_OTHER_CLIENT and NETWORK_UNAVAILABLE, which this stub never reports.
         */
        enum ConnectionStatus {
            CONNECTED, CONNECTING, TOKEN_INCORRECT, SIGN_OUT
        }
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String info);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /**
     * These codes carry only a message, whereas the SDK's ErrorCode also has a numeric value read
     * with getValue().
     */
    public enum ErrorCode {
        PARAMETER_ERROR("parameter error"),
        RC_NET_CHANNEL_INVALID("not connected"),
        RC_NET_UNAVAILABLE("network unavailable"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE("network is down or unreachable"),
        RC_MSG_SIZE_OUT_OF_LIMIT("message content exceeds 128 KB"),
        RC_SIGHT_MSG_DURATION_LIMIT_EXCEED("sight message duration exceeds the limit"),
        RC_MSG_BLOCKED_SENSITIVE_WORD("message blocked: sensitive word"),
        RC_CONN_OTHER_DEVICE_LOGIN("logged in on another device"),
        RC_RECALL_PARAMETER_INVALID("the message cannot be recalled"),
        MSG_SEND_OVERFREQUENCY("messages sent too often"),
        REJECTED_BY_BLACKLIST("rejected by the receiver's blacklist");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
