// Stands in for the app's remote API server: a local HTTP server on 127.0.0.1 that answers the app's
// POST form endpoints (ApiUrls) with the envelope {ret, result, res_info, data}, data being the
// answer's JSON AES-encrypted the way com.galnobex.app.callback.AESEncrypt decrypts it. Answers are
// computed from the request and an in-memory Store seeded from stubs/apiserver/data.json.
package apiserver;

import com.galnobex.app.base.config.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {

    /** Computes the data of one endpoint's answer (a Map/List turned into JSON) or throws ApiError. */
    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** An error answer: ret=1, result=code, res_info=message, data "". */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form parameters, its bearer token and the user that token belongs to. */
    static class Req {
        final Map<String, String> params;
        final String token;
        final Store.User user;

        Req(Map<String, String> params, String token, Store.User user) {
            this.params = params;
            this.token = token;
            this.user = user;
        }

        String str(String name) {
            return params.getOrDefault(name, "").trim();
        }

        int num(String name) throws ApiError {
            String v = str(name);
            if (v.isEmpty()) return 0;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(100002, "参数错误: " + name);
            }
        }

        /** The logged-in user; an unknown token answers 100044, which sends the app back to login. */
        Store.User me() throws ApiError {
            if (user == null) throw new ApiError(100044, "登录已失效，请重新登录");
            return user;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public ApiServer() throws IOException {
        this(Store.load());
    }

    public ApiServer(Store store) {
        this.store = store;
        new AccountApi(store).register(this);
        new SocialApi(store).register(this);
        new ChatCallApi(store).register(this);
        new HomeApi(store, new SocialApi(store)).register(this);
        new PayApi(store).register(this);
        new MsgApi(store).register(this);
    }

    /** Routes the path of an ApiUrls constant to a handler. */
    void on(String url, Handler handler) {
        routes.put(URI.create(url).getPath(), handler);
    }

    /** The port of ApiUrls.BASE, unless the system property "galnobex.api.port" says otherwise. */
    public static int defaultPort() {
        return Integer.getInteger("galnobex.api.port", URI.create(ApiUrls.BASE).getPort());
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The code the SMS gateway stand-in last sent to phone and that is not used yet, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Sms sms = store.smsCodes.get(phone);
            return sms == null ? null : sms.code();
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        int port = defaultPort();
        new ApiServer().start(port);
        System.out.println("API server stand-in on http://127.0.0.1:" + port + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Handler handler = routes.get(ex.getRequestURI().getPath());
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                reply(ex, handler == null ? 404 : 405, "{}");
                return;
            }
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    YouthModeGate.check(ex.getRequestURI().getPath(), store.userByToken(token));
                    data = handler.handle(new Req(params, token, store.userByToken(token)));
                }
                envelope.put("ret", 0);
                envelope.put("result", 0);
                envelope.put("res_info", "ok");
                envelope.put("data", encrypt(GSON.toJson(data == null ? Map.of() : data)));
            } catch (ApiError e) {
                envelope.put("ret", 1);
                envelope.put("result", e.code);
                envelope.put("res_info", e.getMessage());
                envelope.put("data", "");
            }
            reply(ex, 200, GSON.toJson(envelope));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "{}");
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The inverse of AESEncrypt.decrypt: Base64 of a random IV followed by AES/CBC/PKCS5 cipher text. */
    static String encrypt(String json) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(ApiUrls.AES_KEY.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
