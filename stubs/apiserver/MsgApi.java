// Part of the API server stand-in (see ApiServer): the chat rules the server keeps for messages sent through
// the IM cloud (installed as its send check: blacklist, free messages or coins per message, intimacy), quick
// topics, blacklist add/remove/list, gifts (list, send: coins, intimacy, the receiver's gift banner), and the
// task_reward push to a host who completes a task she has not claimed yet.
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;
import com.galnobex.app.base.config.ApiUrls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.stub.ImCloud;

class MsgApi {

    /** Message types that cost a message (what a user types or picks); call records and gifts do not. */
    private static final Set<String> PAID = Set.of("RC:TxtMsg", "RC:HQVCMsg", "app:CustomImageBean", "app:CustomVideoMessageContent");
    private static final double INTIMACY_PER_MESSAGE = 0.1;
    private static final Gson GSON = new Gson();

    private final Store store;

    MsgApi(Store store) {
        this.store = store;
    }

    void register(ApiServer s) {
        s.on(ApiUrls.QUICK_TOPIC, this::quickTopic);
        s.on(ApiUrls.USER_BLACK_ADD, r -> black(r, true));
        s.on(ApiUrls.USER_BLACK_REMOVE, r -> black(r, false));
        s.on(ApiUrls.USER_BLACK_LIST, this::blackList);
        s.on(ApiUrls.GIFT_LIST, this::giftList);
        s.on(ApiUrls.GIFT_SEND, this::giftSend);
        ImCloud.setSendFilter(this::check);
    }

    private User byIm(String im) {
        for (User u : store.users.values()) if (u.im_account.equals(im)) return u;
        return null;
    }

    /** A server command to a user, from the official account. */
    private static void command(User to, String type, Map<String, Object> msgObj) {
        ImCloud.deliverCommand(ApiUrls.OFFICIAL_IM_ACCOUNT, to.im_account, "server",
                GSON.toJson(obj("msg_type", type, "msg_obj", msgObj)));
    }

    /** Tells a host (gender 0) that she completed a task (data.json "tasks"), unless she claimed its reward. */
    static void taskDone(Store store, User host, String taskId) {
        if (host.gender != 0 || store.claimedTasks.contains(host.user_id + ":" + taskId)) return;
        store.data.tasks.stream().filter(t -> taskId.equals(t.get("task_id"))).findFirst()
                .ifPresent(t -> command(host, "task_reward", t));
    }

    /** The IM cloud's check of a sent message: null lets it through. */
    private RongIMClient.ErrorCode check(String fromIm, String toIm, String objectName) {
        synchronized (store) {
            User from = byIm(fromIm);
            User to = byIm(toIm);
            if (from == null || to == null || objectName.equals("RC:CmdMsg") || objectName.equals("RC:RcNtf")) return null;
            if (store.blocks(to.user_id, from.user_id)) return RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
            if (!PAID.contains(objectName)) return null;
            if (to.status != 0) return RongIMClient.ErrorCode.PARAMETER_ERROR;
            if (from.gender == 1) {
                if (from.free_msg_num > 0) {
                    from.free_msg_num--;
                    command(from, "remain_free_msg", obj("free_msg_num", from.free_msg_num));
                } else if (from.coins < to.msg_price) {
                    command(from, "msg_pop_recharge_tip", obj("tip1", "余额不足，充值后可继续聊天",
                            "tip2", "每条消息" + to.msg_price + "金币，当前余额" + from.coins + "金币", "btn_text", "今日充值即享通话优惠券"));
                    return RongIMClient.ErrorCode.PARAMETER_ERROR;
                } else if (to.msg_price > 0) {
                    from.coins -= to.msg_price;
                    command(from, "msg_user_coin_change", obj("total_coin", from.coins));
                }
            }
            store.addIntimacy(from.user_id, to.user_id, INTIMACY_PER_MESSAGE);
            store.messaged.add(from.user_id + ">" + to.user_id);
            if (store.messaged.contains(to.user_id + ">" + from.user_id)) taskDone(store, from, "t2");   // a reply
            return null;
        }
    }

    /** Openers computed from the other user's profile. */
    private Object quickTopic(Req r) throws ApiError {
        r.me();
        User other = store.user(r.num("chat_user_id"));
        List<String> list = new ArrayList<>();
        list.add("你好呀，" + other.nick_name);
        if (!other.city.isEmpty()) list.add("你也在" + other.city + "吗？");
        for (String tag : other.tags) list.add("看到你喜欢" + tag + "，我也是");
        list.add("在干嘛呢？");
        return obj("auto_list", list);
    }

    private Object black(Req r, boolean add) throws ApiError {
        User me = r.me();
        User other = store.user(r.num("black_user_id"));
        if (other.user_id == me.user_id) throw new ApiError(100002, "不能拉黑自己");
        if (add) store.blacklist.add(me.user_id + ">" + other.user_id);
        else store.blacklist.remove(me.user_id + ">" + other.user_id);
        return obj("is_blocking", add ? 1 : 0);
    }

    /** The users the logged-in user blocked, as list items. */
    private Object blackList(Req r) throws ApiError {
        User me = r.me();
        List<Object> list = new ArrayList<>();
        for (User u : store.users.values()) if (store.blocks(me.user_id, u.user_id)) list.add(store.item(u, me));
        return obj("list", list);
    }

    private Map<String, Object> gift(Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.put("image_host", ApiUrls.BASE + "static/");
        return out;
    }

    private Object giftList(Req r) throws ApiError {
        User me = r.me();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : store.data.gifts) list.add(gift(g));
        return obj("list", list, "total_coin", me.coins);
    }

    /** Costs the gift's price; the receiver gets a gift banner command. Short of coins: 100009. */
    private Object giftSend(Req r) throws ApiError {
        User me = r.me();
        User other = store.user(r.num("to_user_id"));
        if (other.user_id == me.user_id) throw new ApiError(100002, "不能给自己送礼物");
        if (store.blocks(other.user_id, me.user_id)) throw new ApiError(100014, "对方已把你拉黑");
        int id = r.num("gift_id");
        Map<String, Object> g = store.data.gifts.stream()
                .filter(x -> ((Number) x.get("gift_id")).intValue() == id).findFirst()
                .orElseThrow(() -> new ApiError(100002, "礼物不存在"));
        int price = ((Number) g.get("price")).intValue();
        if (me.coins < price) throw new ApiError(100009, "余额不足，请先充值");
        me.coins -= price;
        store.addIntimacy(me.user_id, other.user_id, price / 10.0);
        command(other, "msg_send_gift_tip", obj("nick_name", me.nick_name, "avatar", me.avatar,
                "gift_name", g.get("name"), "gift_image", g.get("image")));
        command(me, "msg_user_coin_change", obj("total_coin", me.coins));
        return gift(g);
    }
}
