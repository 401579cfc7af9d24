// Part of the API server stand-in (see ApiServer): chat info, prices, accost / start chat, intimacy,
// and calls (authorisation with the money gates, free-call coupons, status, refresh, billing at the end).
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.Call;
import apiserver.Store.User;
import com.galnobex.app.base.config.ApiUrls;
import io.rong.imlib.stub.ImCloud;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ChatCallApi {

    private static final Map<String, String> FEATURES = Map.of(
            "images", "发送图片", "video", "发送视频", "voice_call", "语音通话", "video_call", "视频通话");

    private final Store store;

    ChatCallApi(Store store) {
        this.store = store;
    }

    void register(ApiServer s) {
        s.on(ApiUrls.CHAT_INFO, this::chatInfo);
        s.on(ApiUrls.USER_PRICE, this::userPrice);
        s.on(ApiUrls.ACCOST_CHAT, this::accost);
        s.on(com.galnobex.app.base.api.ApiUrls.START_CHAT, this::startChat);
        s.on(com.galnobex.app.base.api.ApiUrls.heartDetailUrl, this::heartDetail);
        s.on(ApiUrls.POP_DETAIL, this::popDetail);
        s.on(ApiUrls.CALL_COUPON_NUM, r -> obj("free_call_coupon", r.me().coupons));
        s.on(ApiUrls.VOICE_CALL, r -> startCall(r.me(), store.user(r.num("host_user_id")), 0, false));
        s.on(ApiUrls.VIDEO_CALL, r -> startCall(r.me(), store.user(r.num("host_user_id")), 1, r.num("use_free") == 1));
        s.on(com.galnobex.app.base.api.ApiUrls.callNext, this::callNext);
        s.on(com.galnobex.app.base.api.ApiUrls.callStatusUrl, r -> {
            Call c = store.callOf(r.me().user_id);
            return obj("call_status", c == null ? 0 : 1, "tip", c == null ? "" : "您正在通话中，请稍后再试");
        });
        s.on(com.galnobex.app.base.api.ApiUrls.stopHttpCallUrl, this::stopCall);
        s.on(com.galnobex.app.base.api.ApiUrls.refreshCallUrl, this::refreshCall);
        s.on(com.galnobex.app.base.api.ApiUrls.endSoundCallUrl, this::endCall);
        s.on(com.galnobex.app.base.api.ApiUrls.endVideoCallUrl, this::endCall);
    }

    /** Men pay for messages, accosts and calls they start. */
    private static boolean pays(User u) {
        return u.gender == 1;
    }

    private User other(Req r, User me) throws ApiError {
        User other = store.user(r.num("chat_user_id"));
        if (other.user_id == me.user_id) throw new ApiError(100002, "不能和自己聊天");
        return other;
    }

    // ---- chat

    private Object chatInfo(Req r) throws ApiError {
        User me = r.me();
        User other = store.userByIm(r.str("chat_im_account"));
        double close = store.intimacy(me.user_id, other.user_id);
        boolean blocked = store.blocks(other.user_id, me.user_id);
        boolean noMoney = pays(me) && me.free_msg_num == 0 && me.coins < other.msg_price;
        boolean frozen = other.status != 0;
        List<Map<String, Object>> functions = new ArrayList<>();
        store.data.locks.forEach((type, need) ->
                functions.add(obj("type", type, "locked", close < need ? 1 : 0, "need", need)));
        Map<String, Object> info = obj(
                "chat_user_id", other.user_id,
                "user_info", store.conv(other),
                "is_online", other.online_status == 1 ? "1" : "0",
                "top_tip", obj("text", pays(me) ? "消息" + other.msg_price + "金币/条，语音" + other.voice_price
                        + "金币/分钟，视频" + other.video_price + "金币/分钟" : "", "link", ""),
                "profile_card_show", store.chats.contains(Store.pair(me.user_id, other.user_id)) ? 0 : 1,
                "profile_card", obj("user_id", other.user_id, "nick_name", other.nick_name, "age", other.age,
                        "gender", other.gender, "self_intro", other.self_intro, "avatar", other.avatar,
                        "posters", other.posters, "real_avatar", other.real_avatar, "close_value", close,
                        "followed", store.follows(me.user_id, other.user_id) ? 1 : 0),
                "close_value", close,
                "free_msg_num", me.free_msg_num,
                "tip_code", noMoney ? "300001" : "",
                "msg_limit", frozen ? 1 : 0,
                "msg_limit_tip", frozen ? "对方账号异常，暂时无法聊天" : noMoney ? "余额不足，充值后可继续聊天" : "",
                "pic_limit", pays(me) && me.coins < other.msg_price ? 1 : 0,
                "pic_limit_tip", "余额不足，充值后可发送图片和视频",
                "is_blocked", blocked ? 1 : 0,
                "is_blocking", store.blocks(me.user_id, other.user_id) ? 1 : 0,
                "can_call", !blocked && !frozen && other.accept_voice == 1 ? 1 : 0,
                "can_video", !blocked && !frozen && other.accept_video == 1 ? 1 : 0,
                "functions", functions);
        if (me.coupons > 0 && other.accept_video == 1) {
            info.put("freeTelTicket", obj("type", 0, "chat_user_id", other.user_id));
        }
        return info;
    }

    private Object userPrice(Req r) throws ApiError {
        User me = r.me();
        User other = other(r, me);
        return obj("is_dialog_new_tips", pays(me) ? 1 : 0, "super_chat_price", other.super_chat_price,
                "msg_price", other.msg_price, "voice_price", other.voice_price, "video_price", other.video_price);
    }

    /** Accost: costs the other user's super_chat_price, once per pair. */
    private Object accost(Req r) throws ApiError {
        User me = r.me();
        User other = other(r, me);
        if (store.blocks(other.user_id, me.user_id)) throw new ApiError(100014, "对方已把你拉黑");
        if (!store.chats.add(Store.pair(me.user_id, other.user_id))) throw new ApiError(400012, "已经搭讪过了，去聊天吧");
        int price = pays(me) ? other.super_chat_price : 0;
        if (me.coins < price) {
            store.chats.remove(Store.pair(me.user_id, other.user_id));
            throw new ApiError(100009, "余额不足，请先充值");
        }
        me.coins -= price;
        return obj("chat_user_id", other.user_id, "im_account", other.im_account, "cost_coin", price, "total_coin", me.coins,
                "gift_url", ApiUrls.BASE + "files/gift/accost.png");
    }

    /** Start a chat from a moment: needs an avatar (3000003), a complete profile (400011) and real name (400005). */
    private Object startChat(Req r) throws ApiError {
        User me = r.me();
        if (me.avatar.isEmpty()) throw new ApiError(3000003, "请先上传真实头像");
        if (me.fix_profile == 1) throw new ApiError(400011, "请先完善个人资料");
        if (me.identity != 1) throw new ApiError(400005, "请先完成实名认证");
        User other = other(r, me);
        if (store.blocks(other.user_id, me.user_id)) throw new ApiError(100014, "对方已把你拉黑");
        store.chats.add(Store.pair(me.user_id, other.user_id));
        return obj("chat_user_id", other.user_id, "im_account", other.im_account);
    }

    private Object heartDetail(Req r) throws ApiError {
        User me = r.me();
        User other = other(r, me);
        double close = store.intimacy(me.user_id, other.user_id);
        List<String> unlocks = new ArrayList<>();
        store.data.locks.forEach((type, need) -> unlocks.add(FEATURES.getOrDefault(type, type) + "：" + need + "°C"
                + (close >= need ? "（已解锁）" : "（未解锁）")));
        return obj("close_value", close,
                "user_info", obj("avatar", other.avatar, "gender", other.gender, "nick_name", other.nick_name),
                "detail", List.of(
                        obj("title", "如何提升亲密度", "value", List.of("通话每分钟 +1°C", "互相关注更容易升温")),
                        obj("title", "亲密特权", "value", unlocks)));
    }

    /** pop_type call_video: a video-call suggestion (an online user of the other gender). */
    private Object popDetail(Req r) throws ApiError {
        User me = r.me();
        if (!r.str("pop_type").equals("call_video")) return obj();
        return store.listed().stream()
                .filter(u -> u.gender != me.gender && u.online_status == 1 && u.status == 0 && u.accept_video == 1)
                .findFirst()
                .map(u -> (Object) obj("call_video", obj("user_id", u.user_id, "nick_name", u.nick_name,
                        "avatar", u.avatar, "video_price", u.video_price, "free_call_coupon", me.coupons)))
                .orElse(obj());
    }

    // ---- calls

    /**
     * Authorises a call (type 0 voice, 1 video) and records it. Codes: 100010 no phone bound,
     * 100013 busy, 100014 callee not reachable, 100008 no coupon left, 100009 coins short of a minute.
     */
    private Object startCall(User me, User callee, int type, boolean useFree) throws ApiError {
        if (callee.user_id == me.user_id) throw new ApiError(100014, "不能呼叫自己");
        if (me.phone.isEmpty()) throw new ApiError(100010, "为了账号安全，请先绑定手机号");
        if (store.blocks(callee.user_id, me.user_id)) throw new ApiError(100014, "对方已把你拉黑");
        if (callee.online_status != 1 || callee.status != 0) throw new ApiError(100014, "对方当前不在线");
        if ((type == 0 ? callee.accept_voice : callee.accept_video) != 1) {
            throw new ApiError(100014, "对方未开启" + (type == 0 ? "语音" : "视频") + "通话");
        }
        Call mine = store.callOf(me.user_id);
        if (mine != null && mine.connected != 0) throw new ApiError(100013, "您正在通话中");
        store.calls.remove(mine);   // a ringing call of mine is replaced
        if (store.callOf(callee.user_id) != null) throw new ApiError(100013, "对方正在通话中，请稍后再试");
        int price = type == 0 ? callee.voice_price : callee.video_price;
        if (useFree && me.coupons <= 0) throw new ApiError(100008, "您的福利时长已用完");
        if (!useFree && me.coins < price) throw new ApiError(100009, "余额不足，请先充值");
        if (useFree) me.coupons--;
        Call c = new Call();
        c.caller = me.user_id;
        c.callee = callee.user_id;
        c.type = type;
        c.price = price;
        c.freeMinutes = useFree ? 1 : 0;
        c.created = System.currentTimeMillis();
        store.calls.add(c);
        return obj("permit", 1, "coin", price, "support_face", callee.support_face, "user_info", store.conv(callee));
    }

    /** Quick match: the next online user of the other gender (after the last one matched) that is free. */
    private Object callNext(Req r) throws ApiError {
        User me = r.me();
        int type = r.num("call_type") == 0 ? 0 : 1;
        int last = store.lastMatch.getOrDefault(me.user_id, 0);
        User next = store.listed().stream()
                .filter(u -> u.gender != me.gender && u.online_status == 1 && u.status == 0
                        && (type == 0 ? u.accept_voice : u.accept_video) == 1 && store.callOf(u.user_id) == null
                        && !store.blocks(u.user_id, me.user_id))
                .sorted(Comparator.comparingInt((User u) -> u.user_id <= last ? 1 : 0).thenComparingInt(u -> u.user_id))
                .findFirst().orElseThrow(() -> new ApiError(100014, "暂时没有可匹配的用户"));
        store.lastMatch.put(me.user_id, next.user_id);
        return startCall(me, next, type, false);
    }

    private Call callWith(Req r, User me) throws ApiError {
        Call c = store.callBetween(me.user_id, r.num("chat_user_id"));
        if (c == null) throw new ApiError(100016, "通话已结束");
        return c;
    }

    /** Cancel or refuse before the call was connected: nothing is billed. */
    private Object stopCall(Req r) throws ApiError {
        User me = r.me();
        Call c = store.callBetween(me.user_id, r.num("chat_user_id"));
        if (c != null && c.connected == 0) store.calls.remove(c);
        return obj("call_status", 0);
    }

    /** Started minutes since the call was connected (or authorised, if no refresh came yet). */
    private static int minutes(Call c, long now) {
        long start = c.connected != 0 ? c.connected : c.created;
        return (int) Math.max(1, (now - start + 59_999) / 60_000);
    }

    /**
     * Heartbeat in a call: the first one marks the call connected; answers what has been spent and what is left,
     * and pushes msg_no_coin to the caller once the started minute is more than the caller's coins.
     */
    private Object refreshCall(Req r) throws ApiError {
        User me = r.me();
        Call c = callWith(r, me);
        long now = System.currentTimeMillis();
        if (c.connected == 0) c.connected = now;
        int minutes = minutes(c, now);
        int cost = Math.max(0, minutes - c.freeMinutes) * c.price;
        User payer = store.users.get(c.caller);
        int left = payer.coins - cost;
        if (left < 0) {   // the minute now started can't be paid: tell the caller's app to end the call
            ImCloud.deliverCommand(ApiUrls.HELP_IM_ACCOUNT, payer.im_account, "msg_no_coin",
                    "{\"msg_type\":\"msg_no_coin\"}");
        }
        return obj("call_minutes", minutes, "minute_coin", c.price, "cost_coin", cost, "remain_coin", Math.max(0, left),
                "remain_minutes", c.price == 0 ? -1 : Math.max(0, left / c.price), "is_free", c.freeMinutes > 0 ? 1 : 0);
    }

    /** End of a connected call: bills each started minute (less the free one) from the caller's coins. */
    private Object endCall(Req r) throws ApiError {
        User me = r.me();
        int otherId = r.num("chat_user_id");
        Call c = store.callBetween(me.user_id, otherId);
        if (c == null) {   // the other side ended it first
            Map<String, Object> ended = store.endedCalls.get(Store.pair(me.user_id, otherId));
            if (ended == null) throw new ApiError(100016, "通话已结束");
            return ended;
        }
        int minutes = minutes(c, System.currentTimeMillis());
        User payer = store.users.get(c.caller);
        int cost = Math.min(payer.coins, Math.max(0, minutes - c.freeMinutes) * c.price);
        payer.coins -= cost;
        store.calls.remove(c);
        store.addIntimacy(c.caller, c.callee, minutes);
        Map<String, Object> ended = obj("call_minutes", minutes, "cost_coin", cost, "remain_coin", payer.coins,
                "channel_id", r.str("channel_id"));
        store.endedCalls.put(Store.pair(me.user_id, otherId), ended);
        if (c.type == 1) {   // the task "first video call" of the host in it
            MsgApi.taskDone(store, store.users.get(c.caller), "t1");
            MsgApi.taskDone(store, store.users.get(c.callee), "t1");
        }
        return ended;
    }
}
