// Part of the API server stand-in (see ApiServer): home user lists, follow/unfollow with the
// following, fans and friends lists, and moments (list, like, delete).
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.Moment;
import apiserver.Store.User;
import com.galnobex.app.base.api.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class SocialApi {

    static final int PAGE_SIZE = 5;
    /** The list request's own parameters; the other ones may be filters. */
    private static final Set<String> NOT_FILTERS = Set.of("type", "page", "rep");

    private final Store store;

    SocialApi(Store store) {
        this.store = store;
    }

    void register(ApiServer s) {
        s.on(com.galnobex.app.base.config.ApiUrls.USER_LIST, this::userList);
        s.on(com.galnobex.app.base.config.ApiUrls.USER_LIST_SHOW_MAN, this::userList);
        s.on(ApiUrls.USER_LIST_MAN, this::userList);
        s.on(ApiUrls.USER_LIST_WOMAN, this::userList);
        s.on(ApiUrls.USER_FOLLOW, this::follow);
        s.on(ApiUrls.FOLLOW_USER, this::follow);
        s.on(com.galnobex.app.base.config.ApiUrls.USER_ATTENTION, this::follow);
        s.on(ApiUrls.ATTENTION_LIST, r -> {
            User me = r.me();
            return obj("list", store.listed().stream().filter(u -> store.follows(me.user_id, u.user_id))
                    .map(u -> store.item(u, me)).collect(Collectors.toList()));
        });
        s.on(ApiUrls.FANS_LIST, r -> {
            User me = r.me();
            return obj("list", store.users.values().stream().filter(u -> !u.hidden && store.follows(u.user_id, me.user_id))
                    .map(u -> store.item(u, me)).collect(Collectors.toList()));
        });
        s.on(ApiUrls.FRIEND_LIST, r -> {
            User me = r.me();
            return obj("list", store.listed().stream()
                    .filter(u -> store.follows(me.user_id, u.user_id) && store.follows(u.user_id, me.user_id))
                    .map(u -> store.item(u, me)).collect(Collectors.toList()));
        });
        s.on(ApiUrls.DYNAMIC_LIST, this::momentList);
        s.on(ApiUrls.MOMENT_LIKE, this::like);
        s.on(ApiUrls.DELETE_MOMENT, this::deleteMoment);
    }

    private static <T> List<T> page(Stream<T> all, int page) {
        return all.skip((long) (Math.max(page, 1) - 1) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
    }

    /**
     * Users of the other gender than the logged-in user, online first. type "video" keeps those taking
     * video calls, "nearby" those of the same city, "new" orders by registration; any other parameter
     * named like a field of the list item (e.g. online_status=1, city=...) filters on that field.
     * rep (""/"1": first or later load) does not change the answer.
     */
    private Object userList(Req r) throws ApiError {
        User me = r.me();
        String type = r.str("type");
        Stream<User> users = store.listed().stream()
                .filter(u -> u.gender != me.gender && u.user_id != me.user_id && u.status == 0)
                .filter(u -> !type.equals("video") || u.accept_video == 1)
                .filter(u -> !type.equals("nearby") || u.city.equals(me.city));
        Comparator<User> order = type.equals("new") ? Comparator.comparingInt(u -> u.reg_days_ago)
                : Comparator.comparingInt(u -> -u.online_status);
        Stream<Map<String, Object>> items = users.sorted(order.thenComparingInt(u -> u.user_id)).map(u -> store.item(u, me));
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (NOT_FILTERS.contains(p.getKey())) continue;
            items = items.filter(i -> !i.containsKey(p.getKey()) || String.valueOf(i.get(p.getKey())).equals(p.getValue()));
        }
        return obj("list", page(items, r.num("page")));
    }

    /** profile_user_id, op (1 follow / 0 unfollow) */
    private Object follow(Req r) throws ApiError {
        User me = r.me();
        User other = store.user(r.num("profile_user_id"));
        if (other.user_id == me.user_id) throw new ApiError(100002, "不能关注自己");
        store.follow(me.user_id, other.user_id, r.num("op") == 1);
        return obj("is_followed", r.num("op") == 1 ? 1 : 0, "fans_num", store.fansNum(other.user_id));
    }

    /** Moments of profile_user_id (all users' when 0), newest first; one under review only for its author. */
    private Object momentList(Req r) throws ApiError {
        User me = r.me();
        int owner = r.num("profile_user_id");
        Stream<Moment> list = store.moments.stream()
                .filter(m -> owner == 0 || m.user_id == owner)
                .filter(m -> m.status != -1 || m.user_id == me.user_id)
                .filter(m -> store.users.containsKey(m.user_id))
                .sorted(Comparator.comparingLong(m -> -m.created));
        return obj("list", page(list.map(m -> moment(m, me)), r.num("page")));
    }

    Map<String, Object> moment(Moment m, User viewer) {
        User u = store.users.get(m.user_id);
        return obj("moment_id", m.moment_id, "user_id", u.user_id, "im_account", u.im_account,
                "avatar", u.avatar, "nick_name", u.nick_name, "age", u.age, "gender", u.gender,
                "online_status", u.online_status, "is_followed", store.follows(viewer.user_id, u.user_id) ? 1 : 0,
                "chat_type", store.chatType(u, viewer),
                "pub_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.created)),
                "words", m.words, "moment_type", m.moment_type, "status", m.status,
                "is_liked", m.likes.contains(viewer.user_id) ? 1 : 0, "like_num", m.likes.size(),
                "show_comment", m.show_comment, "comment_num", m.comment_num,
                "images", m.images, "thumb_images", m.thumb_images, "voice", m.voice, "video", m.video);
    }

    Moment findMoment(int id) throws ApiError {
        for (Moment m : store.moments) if (m.moment_id == id) return m;
        throw new ApiError(300404, "动态不存在");
    }

    /** moment_id, option (1 like / 0 unlike) */
    private Object like(Req r) throws ApiError {
        User me = r.me();
        Moment m = findMoment(r.num("moment_id"));
        if (r.num("option") == 1) m.likes.add(me.user_id);
        else m.likes.remove(me.user_id);
        return obj("is_liked", m.likes.contains(me.user_id) ? 1 : 0, "like_num", m.likes.size());
    }

    private Object deleteMoment(Req r) throws ApiError {
        User me = r.me();
        Moment m = findMoment(r.num("moment_id"));
        if (m.user_id != me.user_id) throw new ApiError(300403, "只能删除自己的动态");
        store.moments.remove(m);
        return null;
    }
}
