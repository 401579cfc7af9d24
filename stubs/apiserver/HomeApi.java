// Part of the API server stand-in (see ApiServer): another user's profile (user detail page), one
// moment (moment detail page) and reports of users or moments.
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;
import com.galnobex.app.base.api.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeApi {

    private final Store store;
    private final SocialApi social;
    /** Reports received: reporter, reported user, moment (0 for a user report), reason. */
    final List<Map<String, Object>> reports = new ArrayList<>();

    HomeApi(Store store, SocialApi social) {
        this.store = store;
        this.social = social;
    }

    void register(ApiServer s) {
        s.on(ApiUrls.USER_DETAIL, this::userDetail);
        s.on(ApiUrls.DYNAMIC_DETAIL, r -> {
            User me = r.me();
            Store.Moment m = social.findMoment(r.num("moment_id"));
            if (m.status == -1 && m.user_id != me.user_id) throw new ApiError(300404, "动态不存在");
            return social.moment(m, me);
        });
        s.on(ApiUrls.REPORT, this::report);
    }

    /** UserDetailsBean of profile_user_id as the logged-in user sees it; a frozen or gone user answers its status. */
    private Object userDetail(Req r) throws ApiError {
        User me = r.me();
        User u = store.user(r.num("profile_user_id"));
        if (u.hidden || u.status == 2) throw new ApiError(100404, "该用户不存在");
        if (u.status == 1 && u.user_id != me.user_id) throw new ApiError(100405, "该账户已冻结");
        return obj("user_id", u.user_id, "im_account", u.im_account, "nick_name", u.nick_name, "avatar", u.avatar,
                "gender", u.gender, "age", u.age, "online_status", u.online_status, "self_intro", u.self_intro,
                "level", u.level, "real_avatar", u.real_avatar, "identity", u.identity, "tags", u.tags,
                "posters", u.posters, "chat_type", store.chatType(u, me),
                "is_followed", store.follows(me.user_id, u.user_id) ? 1 : 0);
    }

    /** report_user_id, moment_id (0: the user), reason */
    private Object report(Req r) throws ApiError {
        User me = r.me();
        User u = store.user(r.num("report_user_id"));
        int momentId = r.num("moment_id");
        if (momentId != 0) social.findMoment(momentId);
        if (r.str("reason").isEmpty()) throw new ApiError(100002, "请选择举报原因");
        reports.add(obj("user_id", me.user_id, "report_user_id", u.user_id, "moment_id", momentId, "reason", r.str("reason")));
        return null;
    }
}
