// Part of the API server stand-in (see ApiServer): the in-memory store, seeded from a JSON data file
// (system property "galnobex.api.data", default stubs/apiserver/data.json), and the JSON views of
// users shared by the endpoint classes.
package apiserver;

import static apiserver.ApiServer.obj;

import apiserver.ApiServer.ApiError;
import com.galnobex.app.base.config.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {

    /** A user: profile, money, prices and switches as the data file gives them, plus run-time state. */
    static class User {
        int user_id;
        String im_account = "";
        String nick_name = "";
        String avatar = "";
        int avatar_status;
        int gender;                 // 1 man, 0 woman
        int age;
        String phone = "";
        Map<String, String> openids = new HashMap<>();  // provider ("qq"/"weixin") → openid
        String self_intro = "";
        String city = "";
        List<String> tags = new ArrayList<>();
        List<String> posters = new ArrayList<>();
        int online_status;
        int real_avatar;
        int person_vrfy;
        int identity;               // real name: 0 none, 1 verified, 2 under review
        int level = 1;
        int show_coin = 1;
        String reward_img = "";
        int coins;
        int coupons;                // free video-call coupons
        int free_msg_num;
        int msg_price;
        int voice_price;
        int video_price;
        int super_chat_price;       // accost price
        int accept_voice = 1;
        int accept_video = 1;
        int support_face;
        int youth_mode;
        int status;                 // 0 normal, 1 frozen, 2 gone
        boolean hidden;             // system accounts: not in any list
        int fix_profile;
        int visit_num;
        String invite_code = "";    // the inviter's code this user is bound to
        int reg_days_ago;
        List<Integer> signin_days_ago = new ArrayList<>();
        transient Set<LocalDate> signins = new HashSet<>();
        transient String wechat_account = "";
        transient List<String> host_skills = new ArrayList<>();
    }

    static class Moment {
        int moment_id;
        int user_id;
        String words = "";
        int minutes_ago;
        int moment_type = 1;
        int status = 1;             // -1 under review (shown to its author only)
        int show_comment = 1;
        int comment_num;
        List<String> images = new ArrayList<>();
        List<String> thumb_images = new ArrayList<>();
        Map<String, Object> voice;
        Map<String, Object> video;
        Set<Integer> likes = new HashSet<>();
        transient long created;
    }

    /** A call authorised by VOICE_CALL/VIDEO_CALL/callNext; the caller pays price coins a started minute. */
    static class Call {
        int caller;
        int callee;
        int type;                   // 0 voice, 1 video
        int price;
        int freeMinutes;
        long created;
        long connected;             // first refresh, 0 before
    }

    /** A code the SMS gateway stand-in sent, and when it expires (ms). */
    record Sms(String code, long expires) {
    }

    /** The data file. */
    static class Data {
        List<User> users = new ArrayList<>();
        List<int[]> follows = new ArrayList<>();
        List<int[]> blacklist = new ArrayList<>();
        List<double[]> intimacy = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<Map<String, Object>> skills = new ArrayList<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        List<Object> menu = new ArrayList<>();
        List<Map<String, Object>> tasks = new ArrayList<>();
        List<Map<String, Object>> subjects = new ArrayList<>();   // recharge packages
        List<Integer> sign_rewards = new ArrayList<>();
        Map<String, Double> locks = new LinkedHashMap<>();        // chat feature → intimacy needed
        List<Map<String, Object>> gifts = new ArrayList<>();       // gift_id, name, price, image, show_image
        Map<String, Object> latest_version = new LinkedHashMap<>(); // the newest release of the app
    }

    final Data data;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Moment> moments;
    final List<Call> calls = new ArrayList<>();
    final Map<String, Map<String, Object>> endedCalls = new HashMap<>();  // pair → last end answer
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> verifyTokens = new HashMap<>();
    final Map<String, Sms> smsCodes = new HashMap<>();   // phone → the last code sent
    final Set<String> follows = new HashSet<>();      // "a>b": a follows b
    final Set<String> blacklist = new HashSet<>();    // "a>b": a blocked b
    final Set<String> chats = new HashSet<>();        // pair: a chat was started (accost / start chat)
    final Set<String> messaged = new HashSet<>();     // "a>b": a sent b a message
    final Map<String, Double> intimacy = new HashMap<>();
    final Set<String> claimedTasks = new HashSet<>(); // "user:task"
    final Map<Integer, Integer> lastMatch = new HashMap<>();
    int installs;

    Store(Data data) {
        this.data = data;
        long now = System.currentTimeMillis();
        for (User u : data.users) {
            for (int d : u.signin_days_ago) u.signins.add(LocalDate.now().minusDays(d));
            users.put(u.user_id, u);
        }
        for (int[] f : data.follows) follows.add(f[0] + ">" + f[1]);
        for (int[] b : data.blacklist) blacklist.add(b[0] + ">" + b[1]);
        for (double[] i : data.intimacy) intimacy.put(pair((int) i[0], (int) i[1]), i[2]);
        for (Moment m : data.moments) m.created = now - m.minutes_ago * 60_000L;
        moments = data.moments;
    }

    public static Store load() throws IOException {
        String path = System.getProperty("galnobex.api.data", "stubs/apiserver/data.json");
        // media addresses in the data file are relative to this server's files/ path (nothing is served there)
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)
                .replace("media:", ApiUrls.BASE + "files/");
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        return new Store(gson.fromJson(json, Data.class));
    }

    static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    // ---- users and tokens

    User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.user_id);
        return token;
    }

    User user(int id) throws ApiError {
        User u = users.get(id);
        if (u == null) throw new ApiError(100404, "用户不存在");
        return u;
    }

    User userByIm(String imAccount) throws ApiError {
        for (User u : users.values()) if (u.im_account.equals(imAccount)) return u;
        throw new ApiError(100404, "用户不存在");
    }

    User newUser() {
        User u = new User();
        u.user_id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.im_account = "u" + u.user_id;
        u.nick_name = "用户" + u.user_id;
        u.gender = 1;
        u.age = 18;
        u.fix_profile = 1;
        u.online_status = 1;
        users.put(u.user_id, u);
        return u;
    }

    /** Users that lists may show: not hidden, not gone. */
    List<User> listed() {
        return users.values().stream().filter(u -> !u.hidden && u.status != 2).collect(Collectors.toList());
    }

    // ---- relations

    boolean follows(int a, int b) {
        return follows.contains(a + ">" + b);
    }

    void follow(int a, int b, boolean on) {
        if (on) follows.add(a + ">" + b);
        else follows.remove(a + ">" + b);
    }

    int followNum(int a) {
        return (int) follows.stream().filter(f -> f.startsWith(a + ">")).count();
    }

    int fansNum(int b) {
        return (int) follows.stream().filter(f -> f.endsWith(">" + b)).count();
    }

    boolean blocks(int a, int b) {
        return blacklist.contains(a + ">" + b);
    }

    double intimacy(int a, int b) {
        return intimacy.getOrDefault(pair(a, b), 0.0);
    }

    void addIntimacy(int a, int b, double value) {
        intimacy.merge(pair(a, b), value, Double::sum);
    }

    /** A call that has not connected 60 s after it started has stopped ringing and no longer counts. */
    private void dropUnanswered() {
        long now = System.currentTimeMillis();
        calls.removeIf(c -> c.connected == 0 && now - c.created > 60_000);
    }

    /** The call (ringing or connected) this user takes part in, or null. */
    Call callOf(int uid) {
        dropUnanswered();
        for (Call c : calls) if (c.caller == uid || c.callee == uid) return c;
        return null;
    }

    Call callBetween(int a, int b) {
        dropUnanswered();
        for (Call c : calls) if (pair(c.caller, c.callee).equals(pair(a, b))) return c;
        return null;
    }

    /** Consecutive signed-in days up to today (or up to yesterday when today is not signed yet). */
    int signStreak(User u) {
        LocalDate day = LocalDate.now();
        if (!u.signins.contains(day)) day = day.minusDays(1);
        int n = 0;
        while (u.signins.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    // ---- views (bean JSON)

    /** LoginBean.UserInfoBean */
    Map<String, Object> userInfo(User u) {
        int trends = (int) moments.stream().filter(m -> m.user_id == u.user_id).count();
        return obj("user_id", u.user_id, "im_account", u.im_account, "nick_name", u.nick_name,
                "avatar", u.avatar, "avatar_status", u.avatar_status, "gender", u.gender, "age", u.age,
                "user_profile_id", String.valueOf(u.user_id), "level", u.level, "show_coin", u.show_coin,
                "follow_num", followNum(u.user_id), "fans_num", fansNum(u.user_id), "visit_num", u.visit_num,
                "trends_num", trends, "reward_img", u.reward_img,
                "invite_link", ApiUrls.BASE + "h5/invite.html?user_id=" + u.user_id);
    }

    /** ItemUserInfoBean, as seen by viewer */
    Map<String, Object> item(User u, User viewer) {
        return obj("user_id", u.user_id, "im_account", u.im_account, "avatar", u.avatar,
                "nick_name", u.nick_name, "self_intro", u.self_intro, "online_status", u.online_status,
                "real_avatar", u.real_avatar, "person_vrfy", u.person_vrfy, "tags", u.tags,
                "status", u.status, "gender", u.gender, "age", u.age, "city", u.city,
                "is_followed", follows(viewer.user_id, u.user_id) ? 1 : 0, "chat_type", chatType(u, viewer));
    }

    /** "2": the viewer may still accost u (other gender, no chat started yet); "1": chat. */
    String chatType(User u, User viewer) {
        return chats.contains(pair(viewer.user_id, u.user_id)) || u.gender == viewer.gender ? "1" : "2";
    }

    /** ConversationBean */
    Map<String, Object> conv(User u) {
        return obj("im_account", u.im_account, "user_id", u.user_id, "nick_name", u.nick_name,
                "avatar", u.avatar, "gender", u.gender);
    }
}
