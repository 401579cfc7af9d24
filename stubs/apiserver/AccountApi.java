// Part of the API server stand-in (see ApiServer): login (one-key, QQ/WeChat, phone with the SMS gateway
// stand-in's codes), phone binding, the own account and "my" page (info, coins,
// banner, menu, pop-ups, sign-in, bindings, invitation, youth mode), host application, real-name
// identity and task rewards.
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;
import com.galnobex.app.base.api.ApiUrls;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class AccountApi {

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(ApiServer s) {
        s.on(com.galnobex.app.base.config.ApiUrls.FLASH_LOGIN, this::flashLogin);
        s.on(com.galnobex.app.base.config.ApiUrls.SOCIAL_LOGIN, this::socialLogin);
        s.on(com.galnobex.app.base.config.ApiUrls.SMS_CODE, this::sendSms);
        s.on(com.galnobex.app.base.config.ApiUrls.PHONE_LOGIN, r -> login(userWithPhone(checkCode(r))));
        s.on(com.galnobex.app.base.config.ApiUrls.BIND_PHONE, this::bindPhone);
        s.on(com.galnobex.app.base.config.ApiUrls.FIRST_INSTALL, r -> obj("installs", ++store.installs));
        s.on(com.galnobex.app.base.config.ApiUrls.LOGOUT_URL, r -> {
            r.me();
            store.tokens.remove(r.token);
            return null;
        });
        s.on(com.galnobex.app.base.config.ApiUrls.SUPPLY_INFO, this::supplyInfo);
        s.on(com.galnobex.app.base.config.ApiUrls.VERSION_CHECK, this::versionCheck);
        s.on(com.galnobex.app.base.config.ApiUrls.USER_INFO, r -> store.userInfo(r.me()));
        s.on(com.galnobex.app.base.config.ApiUrls.UPDATE_HEAD, this::updateHead);
        s.on(com.galnobex.app.base.config.ApiUrls.MY_COIN_INFO, r -> obj("total_coin", r.me().coins));
        s.on(com.galnobex.app.base.config.ApiUrls.BANNER, r -> {
            r.me();
            return obj("list", store.data.banners);
        });
        s.on(com.galnobex.app.base.config.ApiUrls.MENU_CONFIG, r -> {
            r.me();
            return store.data.menu;
        });
        s.on(com.galnobex.app.base.config.ApiUrls.POP_DIALOG, this::popDialog);
        s.on(com.galnobex.app.base.config.ApiUrls.SIGN_IN_DATA, this::signInData);
        s.on(com.galnobex.app.base.config.ApiUrls.SIGN_IN, this::signIn);
        s.on(com.galnobex.app.base.config.ApiUrls.INVITATION_BIND_INFO_URL, r -> obj(
                "invite_code", r.me().invite_code, "expired", r.me().reg_days_ago > 7 ? 1 : 0));
        s.on(com.galnobex.app.base.config.ApiUrls.INVITATION_BIND_URL, this::bindInvitation);
        s.on(com.galnobex.app.base.config.ApiUrls.BIND_OTHER_INFO_URL, r -> obj("list", bindings(r.me())));
        s.on(ApiUrls.A1, this::unbind);
        s.on(com.galnobex.app.base.config.ApiUrls.YOUTH_MODE_STATUS, r -> obj("status", r.me().youth_mode));
        s.on(com.galnobex.app.base.config.ApiUrls.YOUTH_MODE_SET, r -> {
            r.me().youth_mode = r.num("status") == 1 ? 1 : 0;
            return obj("status", r.me().youth_mode);
        });
        s.on(ApiUrls.SKILL_LIST, this::skillList);
        s.on(ApiUrls.USER_APPLY_HOST, this::applyHost);
        s.on(ApiUrls.USER_IDENTITY_URL, this::identityStatus);
        s.on(ApiUrls.IDENTITY_TOKEN, this::identityToken);
        s.on(ApiUrls.IDENTITY_RESULT, this::identityResult);
        s.on(ApiUrls.post_auth, this::manualIdentity);
        s.on(ApiUrls.taskRewardUrl, this::taskReward);
    }

    // ---- login

    /** One-key login: flash_token "flash-<phone>"; an unknown phone gets a new account (fix_profile=1). */
    private Object flashLogin(Req r) throws ApiError {
        String token = r.str("flash_token");
        if (!token.matches("flash-1\\d{10}")) throw new ApiError(100001, "一键登录失败，请换个方式登录");
        return login(userWithPhone(token.substring(6)));
    }

    /** The user with this phone; an unknown phone gets a new account (fix_profile=1). */
    private User userWithPhone(String phone) {
        User u = store.users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (u == null) {
            u = store.newUser();
            u.phone = phone;
        }
        return u;
    }

    /** The SMS gateway stand-in: a random 6-digit code for the phone, valid 5 minutes, "delivered" on the output. */
    private Object sendSms(Req r) throws ApiError {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(100002, "请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.smsCodes.put(phone, new Store.Sms(code, System.currentTimeMillis() + 5 * 60_000));
        System.out.println("SMS to " + phone + ": " + code);
        return obj("phone", phone);
    }

    /** The phone whose unexpired code the request gives (the code is used up). */
    private String checkCode(Req r) throws ApiError {
        String phone = r.str("phone");
        Store.Sms sms = store.smsCodes.get(phone);
        if (sms == null || sms.expires() < System.currentTimeMillis() || !sms.code().equals(r.str("code"))) {
            throw new ApiError(100005, "验证码错误或已过期");
        }
        store.smsCodes.remove(phone);
        return phone;
    }

    private Object bindPhone(Req r) throws ApiError {
        User me = r.me();
        String phone = checkCode(r);
        if (store.users.values().stream().anyMatch(x -> x != me && x.phone.equals(phone))) {
            throw new ApiError(100019, "该手机号已绑定其他账号");
        }
        me.phone = phone;
        return store.userInfo(me);
    }

    /** QQ/WeChat login by openid; an unknown openid gets a new account without a phone. */
    private Object socialLogin(Req r) throws ApiError {
        String provider = r.str("provider");
        String openid = r.str("openid");
        if (!provider.equals("qq") && !provider.equals("weixin") || openid.isEmpty()) {
            throw new ApiError(100002, "参数错误");
        }
        User u = store.users.values().stream().filter(x -> openid.equals(x.openids.get(provider))).findFirst().orElse(null);
        if (u == null) {
            u = store.newUser();
            u.openids.put(provider, openid);
        }
        return login(u);
    }

    private Object login(User u) throws ApiError {
        if (u.status != 0 || u.hidden) throw new ApiError(100004, "该账户已冻结");
        return obj("token", store.issueToken(u), "user_info", store.userInfo(u),
                "im_info", obj("im_token", "im:" + u.im_account, "im_account", u.im_account),
                "fix_profile", u.fix_profile);
    }

    /** The newest release, with update=1 when it is newer than the common param "version" the app sends. */
    private Object versionCheck(Req r) {
        Map<String, Object> answer = new LinkedHashMap<>(store.data.latest_version);
        String[] mine = r.str("version").split("\\.");
        String[] latest = String.valueOf(answer.get("version")).split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(mine.length, latest.length); i++) {
            cmp = Integer.compare(i < mine.length ? Integer.parseInt(mine[i]) : 0, i < latest.length ? Integer.parseInt(latest[i]) : 0);
        }
        answer.put("update", cmp < 0 ? 1 : 0);
        return answer;
    }

    /** First-login profile: nick_name, gender (0/1), birthday yyyy-MM-dd, optional invite_code. */
    private Object supplyInfo(Req r) throws ApiError {
        User me = r.me();
        String nick = r.str("nick_name");
        if (nick.isEmpty()) throw new ApiError(100002, "请输入昵称");
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(r.str("birthday"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(100002, "请选择生日");
        }
        int age = java.time.Period.between(birthday, LocalDate.now()).getYears();
        if (age < 18) throw new ApiError(100003, "未满18岁不能注册");
        me.nick_name = nick;
        me.gender = r.num("gender") == 1 ? 1 : 0;
        me.age = age;
        me.fix_profile = 0;
        return store.userInfo(me);
    }

    // ---- my page

    private Object updateHead(Req r) throws ApiError {
        User me = r.me();
        String poster = r.str("poster");
        if (poster.isEmpty()) throw new ApiError(100002, "请上传头像");
        me.avatar = poster;
        me.avatar_status = 0;   // to be reviewed
        return obj("avatar", poster);
    }

    /** pop_type host_new: the open tasks for hosts (women); user_avatar: only while there is no avatar. */
    private Object popDialog(Req r) throws ApiError {
        User me = r.me();
        switch (r.str("pop_type")) {
            case "host_new":
                List<Map<String, Object>> open = me.gender != 0 ? List.of() : store.data.tasks.stream()
                        .filter(t -> !store.claimedTasks.contains(me.user_id + ":" + t.get("task_id")))
                        .collect(Collectors.toList());
                return obj("host_new", obj("task_list", open));
            case "user_avatar":
                return me.avatar.isEmpty()
                        ? obj("user_avatar", obj("title", "上传头像", "content", "上传真实头像，更容易被关注哦"))
                        : obj();
            default:
                return obj();
        }
    }

    private Object signInData(Req r) throws ApiError {
        User me = r.me();
        boolean today = me.signins.contains(LocalDate.now());
        int streak = store.signStreak(me);
        int cycle = store.data.sign_rewards.size();
        int done = streak == 0 ? 0 : today ? (streak - 1) % cycle + 1 : streak % cycle;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < cycle; i++) {
            list.add(obj("day", i + 1, "coin", store.data.sign_rewards.get(i), "signined", i < done ? 1 : 0));
        }
        return obj("signin_list", list, "signin_today", today ? 1 : 0, "signin_days", streak);
    }

    private Object signIn(Req r) throws ApiError {
        User me = r.me();
        if (!me.signins.add(LocalDate.now())) throw new ApiError(200001, "今天已经签到过了");
        int streak = store.signStreak(me);
        int coin = store.data.sign_rewards.get((streak - 1) % store.data.sign_rewards.size());
        me.coins += coin;
        return obj("result", 1, "coin", coin, "signin_days", streak, "total_coin", me.coins);
    }

    private List<Map<String, Object>> bindings(User u) {
        String phone = u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : "";
        return List.of(
                obj("type", "phone", "name", "手机号", "is_bind", phone.isEmpty() ? 0 : 1, "account", phone),
                obj("type", "weixin", "name", "微信", "is_bind", u.openids.containsKey("weixin") ? 1 : 0, "account", ""),
                obj("type", "qq", "name", "QQ", "is_bind", u.openids.containsKey("qq") ? 1 : 0, "account", ""));
    }

    /** Unbinds the third-party account (WeChat first, then QQ); the last way to log in stays. */
    private Object unbind(Req r) throws ApiError {
        User me = r.me();
        String provider = me.openids.containsKey("weixin") ? "weixin" : me.openids.containsKey("qq") ? "qq" : null;
        if (provider == null) throw new ApiError(100017, "没有可解绑的账号");
        if (me.phone.isEmpty() && me.openids.size() == 1) throw new ApiError(100018, "请先绑定手机号，再解绑");
        me.openids.remove(provider);
        return obj("provider", provider, "list", bindings(me));
    }

    /** Binds the inviter whose code (a user's user_profile_id, the ID the "me" page shows) is given. */
    private Object bindInvitation(Req r) throws ApiError {
        User me = r.me();
        String code = r.str("invite_code");
        User inviter = store.listed().stream().filter(u -> String.valueOf(u.user_id).equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(100002, "邀请码不存在"));
        if (inviter == me) throw new ApiError(100002, "不能绑定自己的邀请码");
        me.invite_code = code;
        return obj("invite_code", code, "expired", 0);
    }

    // ---- host application

    private Object skillList(Req r) throws ApiError {
        User me = r.me();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sk : store.data.skills) {
            Map<String, Object> item = obj("selected", me.host_skills.contains(sk.get("skill")) ? 1 : 0);
            item.putAll(sk);
            list.add(item);
        }
        return obj("list", list);
    }

    private Object applyHost(Req r) throws ApiError {
        User me = r.me();
        String wechat = r.str("wechat_account");
        List<String> skills = Arrays.stream(r.str("skills").split(",")).map(String::trim)
                .filter(x -> !x.isEmpty()).collect(Collectors.toList());
        if (wechat.isEmpty()) throw new ApiError(100002, "请输入微信号");
        if (skills.isEmpty()) throw new ApiError(100002, "请选择技能");
        for (String sk : skills) {
            if (store.data.skills.stream().noneMatch(x -> sk.equals(x.get("skill")))) {
                throw new ApiError(100002, "没有这个技能: " + sk);
            }
        }
        me.wechat_account = wechat;
        me.host_skills = skills;
        return obj("status", 0);
    }

    // ---- real-name identity

    /** 400005: not verified; 400006: the manual application is being reviewed. */
    private Object identityStatus(Req r) throws ApiError {
        User me = r.me();
        if (me.identity == 2) throw new ApiError(400006, "实名认证审核中，请耐心等待");
        if (me.identity != 1) throw new ApiError(400005, "请先完成实名认证");
        return obj("identity", 1);
    }

    private static void checkIdCard(String name, String idCard) throws ApiError {
        if (name.isEmpty()) throw new ApiError(400007, "请输入名字");
        if (!idCard.matches("\\d{15}|\\d{17}[0-9Xx]")) throw new ApiError(400008, "请输入正确的身份证号");
    }

    private Object identityToken(Req r) throws ApiError {
        User me = r.me();
        if (me.identity == 1) throw new ApiError(400010, "您已完成实名认证");
        checkIdCard(r.str("real_name"), r.str("id_card"));
        String token = "verify-" + me.user_id + "-" + (store.verifyTokens.size() + 1);
        store.verifyTokens.put(token, me.user_id);
        return obj("verfy_token", token);
    }

    /** The face check passed for biz_no (a token of IDENTITY_TOKEN): the user is verified. */
    private Object identityResult(Req r) throws ApiError {
        User me = r.me();
        Integer owner = store.verifyTokens.remove(r.str("biz_no"));
        if (owner == null || owner != me.user_id) throw new ApiError(400009, "认证记录不存在，请重试");
        me.identity = 1;
        return obj("identity", 1);
    }

    private Object manualIdentity(Req r) throws ApiError {
        User me = r.me();
        if (me.identity == 1) throw new ApiError(400010, "您已完成实名认证");
        checkIdCard(r.str("real_name"), r.str("id_card"));
        long pics = Arrays.stream(r.str("id_card_pics").split(",")).filter(x -> !x.trim().isEmpty()).count();
        if (pics != 3) throw new ApiError(100002, "请上传身份证正反面和手持照");
        me.identity = 2;
        return obj("status", 2);
    }

    // ---- tasks

    private Object taskReward(Req r) throws ApiError {
        User me = r.me();
        String id = r.str("task_id");
        Map<String, Object> task = store.data.tasks.stream().filter(t -> id.equals(String.valueOf(t.get("task_id"))))
                .findFirst().orElseThrow(() -> new ApiError(200404, "任务不存在"));
        if (!store.claimedTasks.add(me.user_id + ":" + id)) throw new ApiError(200002, "奖励已领取");
        int coin = ((Number) task.get("coin")).intValue();
        me.coins += coin;
        return obj("task_id", id, "coin", coin, "total_coin", me.coins);
    }
}
