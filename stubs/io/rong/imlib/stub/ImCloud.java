// Not part of the RongCloud SDK: the in-process "IM cloud" behind the io.rong.* stand-ins. One store per JVM:
// per user, the conversations with each peer (messages kept encoded, decoded on read like the real SDK's
// database), unread state, drafts, message expansion, offline messages, and the receive/recall listeners of
// the users that are online. Callbacks run on the main looper.
package io.rong.imlib.stub;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public final class ImCloud {
    /** An IM token is this prefix followed by the user's im_account. */
    public static final String TOKEN_PREFIX = "im:";
    private static final int MAX_CONTENT_BYTES = 128 * 1024;

    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    /** user -> peer -> conversation */
    private static final Map<String, Map<String, Conv>> boxes = new HashMap<>();
    /** message UId -> expansion shared by both copies */
    private static final Map<String, HashMap<String, String>> expansions = new HashMap<>();
    /** user -> messages that arrived while the user was not online */
    private static final Map<String, List<Rec>> pending = new HashMap<>();
    private static final Map<String, RongIMClient.OnReceiveMessageWrapperListener> receivers = new HashMap<>();
    private static final Map<String, RongIMClient.OnRecallMessageListener> recallers = new HashMap<>();
    private static int nextId = 1;
    private static long nextUid = 1;

    static {
        registerType(TextMessage.class);
        registerType(HQVoiceMessage.class);
        registerType(CommandMessage.class);
        registerType(RecallNotificationMessage.class);
    }

    private ImCloud() {
    }

    /** One copy of a message in one user's store. */
    private static final class Rec {
        int id;
        String uid;
        String peer;
        String sender;
        boolean send;
        String objectName;
        byte[] data;
        long sentTime;
        long receivedTime;
        Message.SentStatus status;
        boolean read;
    }

    private static final class Conv {
        final List<Rec> messages = new ArrayList<>();
        String draft;
        boolean listed;
    }

    // ---- for the API server stand-in and tests ----

    /** The IM token the API server hands out for an im_account. */
    public static String token(String imAccount) {
        return TOKEN_PREFIX + imAccount;
    }

    /** The im_account a token belongs to, or null when the token is not one of ours. */
    public static String userOfToken(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) return null;
        return token.substring(TOKEN_PREFIX.length());
    }

    /** Sends an "RC:CmdMsg" CommandMessage {name, data} from one account to another (server push). */
    public static void deliverCommand(String fromAccount, String toAccount, String name, String data) {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("name", name);
            o.putOpt("data", data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        deliver(fromAccount, toAccount, "RC:CmdMsg", o.toString(), null);
    }

    /**
     * Sends a message of any registered type as the server would: contentJson is what that type's encode()
     * writes; expansion may be null.
     */
    public static void deliver(String fromAccount, String toAccount, String objectName, String contentJson,
                               Map<String, String> expansion) {
        deliverEncoded(fromAccount, toAccount, objectName, contentJson.getBytes(StandardCharsets.UTF_8), newUid(),
                System.currentTimeMillis(), expansion == null ? null : new HashMap<>(expansion));
    }

    /**
     * The server's check of each message a user sends (as the cloud's pre-send callback to the app server):
     * null lets it through, an error code refuses it (the sender's copy is kept as FAILED).
     */
    public interface SendFilter {
        RongIMClient.ErrorCode check(String fromAccount, String toAccount, String objectName);
    }

    private static volatile SendFilter sendFilter;

    /** Installs (or, with null, removes) the server's send check. */
    public static void setSendFilter(SendFilter filter) {
        sendFilter = filter;
    }

    /** Logs this process's client out and forgets all users, messages and listeners (registered types stay). */
    public static synchronized void reset() {
        RongIMClient.getInstance().logout();
        boxes.clear();
        expansions.clear();
        pending.clear();
        receivers.clear();
        recallers.clear();
    }

    // ---- for RongIMClient ----

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor", e);
        }
        types.put(tag.value(), type);
    }

    /** The user is online: receive/recall go to these listeners, and the offline messages are handed over. */
    public static synchronized void online(String user, RongIMClient.OnReceiveMessageWrapperListener receiver,
                                           RongIMClient.OnRecallMessageListener recaller) {
        receivers.put(user, receiver);
        recallers.put(user, recaller);
        List<Rec> waiting = pending.remove(user);
        if (waiting == null) return;
        for (int i = 0; i < waiting.size(); i++) {
            Message m = toMessage(waiting.get(i));
            int left = waiting.size() - 1 - i;
            post(() -> receiver.onReceived(m, left, false, true));
        }
    }

    public static synchronized void offline(String user) {
        receivers.remove(user);
        recallers.remove(user);
    }

    /** Stores the message for its sender, delivers it to the target, and reports to callback on the main looper. */
    public static void send(String from, Message message, IRongCallback.ISendMessageCallback callback) {
        post(() -> {
            MessageContent content = message == null ? null : message.getContent();
            MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
            if (from == null || tag == null || !isRegistered(tag.value()) || TextUtils.isEmpty(message.getTargetId())) {
                if (callback != null) callback.onError(message, from == null
                        ? RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID : RongIMClient.ErrorCode.PARAMETER_ERROR);
                return;
            }
            byte[] data = content.encode();
            Rec r = store(from, message.getTargetId(), from, true, tag.value(), data, System.currentTimeMillis(), newUid());
            message.setMessageId(r.id);
            message.setUId(r.uid);
            message.setSenderUserId(from);
            message.setObjectName(r.objectName);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(r.sentTime);
            message.setSentStatus(Message.SentStatus.SENDING);
            if (callback != null) callback.onAttached(message);
            if (data.length > MAX_CONTENT_BYTES) {
                r.status = Message.SentStatus.FAILED;
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) callback.onError(message, RongIMClient.ErrorCode.RC_MSG_SIZE_OUT_OF_LIMIT);
                return;
            }
            RongIMClient.ErrorCode refused = sendFilter == null ? null
                    : sendFilter.check(from, message.getTargetId(), r.objectName);
            if (refused != null) {
                r.status = Message.SentStatus.FAILED;
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) callback.onError(message, refused);
                return;
            }
            HashMap<String, String> expansion = message.getExpansion() == null ? null : new HashMap<>(message.getExpansion());
            deliverEncoded(from, message.getTargetId(), r.objectName, data, r.uid, r.sentTime, expansion);
            r.status = Message.SentStatus.SENT;
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) callback.onSuccess(message);
        });
    }

    /** Up to count messages older than oldestMessageId (all when it is -1 or 0), newest first. */
    public static synchronized List<Message> history(String user, String peer, int oldestMessageId, int count) {
        List<Message> out = new ArrayList<>();
        Conv c = box(user).get(peer);
        if (c == null) return out;
        for (int i = c.messages.size() - 1; i >= 0 && out.size() < count; i--) {
            Rec r = c.messages.get(i);
            if (oldestMessageId <= 0 || r.id < oldestMessageId) out.add(toMessage(r));
        }
        return out;
    }

    /** The user's listed conversations, latest first. */
    public static synchronized List<Conversation> conversations(String user) {
        List<Conversation> out = new ArrayList<>();
        for (Map.Entry<String, Conv> e : box(user).entrySet()) {
            if (e.getValue().listed) out.add(toConversation(e.getKey(), e.getValue()));
        }
        out.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return out;
    }

    /** The conversation with peer, or null when there is none. */
    public static synchronized Conversation conversation(String user, String peer) {
        Conv c = box(user).get(peer);
        return c == null || !c.listed ? null : toConversation(peer, c);
    }

    /** Unread messages from peer, or over all listed conversations when peer is null. */
    public static synchronized int unread(String user, String peer) {
        int n = 0;
        for (Map.Entry<String, Conv> e : box(user).entrySet()) {
            if (peer == null ? e.getValue().listed : e.getKey().equals(peer)) n += unread(e.getValue());
        }
        return n;
    }

    public static synchronized boolean markRead(String user, String peer) {
        Conv c = box(user).get(peer);
        if (c != null) for (Rec r : c.messages) r.read = true;
        return true;
    }

    public static synchronized boolean delete(String user, int[] messageIds) {
        for (Conv c : box(user).values()) {
            for (int id : messageIds) c.messages.removeIf(r -> r.id == id);
        }
        return true;
    }

    /** Takes the conversation off the list (its messages stay, as in the SDK) and clears its unread state. */
    public static synchronized boolean removeConversation(String user, String peer) {
        Conv c = box(user).get(peer);
        if (c == null) return false;
        c.listed = false;
        for (Rec r : c.messages) r.read = true;
        return true;
    }

    public static synchronized boolean saveDraft(String user, String peer, String draft) {
        Conv c = conv(user, peer);
        c.draft = TextUtils.isEmpty(draft) ? null : draft;
        if (c.draft != null) c.listed = true;
        return true;
    }

    public static synchronized String draft(String user, String peer) {
        Conv c = box(user).get(peer);
        return c == null ? null : c.draft;
    }

    /** Merges values into the expansion of the message with this UId; false when no such message carries one. */
    public static synchronized boolean updateExpansion(String uid, Map<String, String> values) {
        HashMap<String, String> e = expansions.get(uid);
        if (e == null) return false;
        e.putAll(values);
        return true;
    }

    /**
     * Recalls the user's own sent message: both copies get a RecallNotificationMessage as content and the
     * peer's recall listener is told. Null when the message is not one the user sent.
     */
    public static synchronized RecallNotificationMessage recall(String user, Message message) {
        Rec own = find(user, message.getTargetId(), message.getUId());
        if (own == null || !own.send) return null;
        RecallNotificationMessage note = new RecallNotificationMessage(user, System.currentTimeMillis(), own.objectName);
        byte[] data = note.encode();
        String name = RecallNotificationMessage.class.getAnnotation(MessageTag.class).value();
        Rec theirs = find(message.getTargetId(), user, own.uid);
        for (Rec r : new Rec[]{own, theirs}) {
            if (r == null) continue;
            r.objectName = name;
            r.data = data;
        }
        RongIMClient.OnRecallMessageListener l = recallers.get(message.getTargetId());
        if (theirs != null && l != null) {
            Message m = toMessage(theirs);
            RecallNotificationMessage n = (RecallNotificationMessage) m.getContent();
            post(() -> l.onMessageRecalled(m, n));
        }
        return note;
    }

    // ---- store ----

    private static synchronized boolean isRegistered(String objectName) {
        return types.containsKey(objectName);
    }

    private static synchronized String newUid() {
        return "UID-" + (nextUid++);
    }

    private static synchronized void deliverEncoded(String from, String to, String objectName, byte[] data, String uid,
                                                    long sentTime, HashMap<String, String> expansion) {
        if (expansion != null) expansions.put(uid, expansion);
        Rec r = store(to, from, from, false, objectName, data, sentTime, uid);
        RongIMClient.OnReceiveMessageWrapperListener l = receivers.get(to);
        if (l != null) {
            Message m = toMessage(r);
            post(() -> l.onReceived(m, 0, false, false));
        } else if ((flag(objectName) & MessageTag.STATUS) == 0) {
            pending.computeIfAbsent(to, k -> new ArrayList<>()).add(r);
        }
    }

    private static synchronized Rec store(String owner, String peer, String sender, boolean send, String objectName,
                                          byte[] data, long sentTime, String uid) {
        Rec r = new Rec();
        r.id = nextId++;
        r.uid = uid;
        r.peer = peer;
        r.sender = sender;
        r.send = send;
        r.objectName = objectName;
        r.data = data;
        r.sentTime = sentTime;
        r.receivedTime = System.currentTimeMillis();
        r.status = send ? Message.SentStatus.SENDING : Message.SentStatus.SENT;
        int flag = flag(objectName);
        r.read = send || (flag & MessageTag.ISCOUNTED) != MessageTag.ISCOUNTED;
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            Conv c = conv(owner, peer);
            c.messages.add(r);
            c.listed = true;
        }
        return r;
    }

    private static int flag(String objectName) {
        Class<? extends MessageContent> type = types.get(objectName);
        return type == null ? MessageTag.ISCOUNTED : type.getAnnotation(MessageTag.class).flag();
    }

    private static Map<String, Conv> box(String user) {
        return boxes.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private static Conv conv(String user, String peer) {
        return box(user).computeIfAbsent(peer, k -> new Conv());
    }

    private static Rec find(String user, String peer, String uid) {
        Conv c = box(user).get(peer);
        if (c == null || uid == null) return null;
        for (Rec r : c.messages) if (uid.equals(r.uid)) return r;
        return null;
    }

    private static int unread(Conv c) {
        int n = 0;
        for (Rec r : c.messages) if (!r.read) n++;
        return n;
    }

    private static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = types.get(objectName);
        if (type == null) return null;
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Message toMessage(Rec r) {
        Message m = Message.obtain(r.peer, Conversation.ConversationType.PRIVATE, decode(r.objectName, r.data));
        m.setMessageId(r.id);
        m.setUId(r.uid);
        m.setSenderUserId(r.sender);
        m.setObjectName(r.objectName);
        m.setMessageDirection(r.send ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setSentStatus(r.status);
        m.setSentTime(r.sentTime);
        m.setReceivedTime(r.receivedTime);
        HashMap<String, String> e = expansions.get(r.uid);
        if (e != null) m.setExpansion(new HashMap<>(e));
        return m;
    }

    private static Conversation toConversation(String peer, Conv c) {
        Conversation out = Conversation.obtain(Conversation.ConversationType.PRIVATE, peer, null);
        if (!c.messages.isEmpty()) {
            Rec last = c.messages.get(c.messages.size() - 1);
            out.setLatestMessage(decode(last.objectName, last.data));
            out.setLatestMessageId(last.id);
            out.setObjectName(last.objectName);
            out.setSenderUserId(last.sender);
            out.setSentTime(last.sentTime);
        }
        out.setUnreadMessageCount(unread(c));
        out.setDraft(c.draft);
        return out;
    }
}
