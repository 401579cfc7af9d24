/*
 * Checks JsonConvert.normalDecrypt on response envelopes. A Base64 data field is decrypted and
 * parsed into a CoinBean. An error envelope keeps ret, result and res_info and has null data. Data
 * that cannot be decrypted, or that is not a string, makes the whole result null. encrypt builds
 * the server's form of the data field for the good case.
 */
package com.galnobex.app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.me.CoinBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    /**
     * Gson needs an anonymous TypeToken subclass to keep the generic type LzyResponse<CoinBean> at
     * runtime.
     */
    private static final Type COIN = new TypeToken<LzyResponse<CoinBean>>() { }.getType();

    /** the server side of the protocol: Base64(IV + AES/CBC(json)) with the shared key */
    private static String encrypt(String json) throws Exception {
        // The SHA-256 digest of the key text is 32 bytes, so the cipher runs as AES-256.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(ApiUrls.AES_KEY.getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + body.length];
        // The ciphertext is copied in after a 16-byte IV block, which gives the IV + ciphertext
        // layout before Base64.
        System.arraycopy(body, 0, all, 16, body.length);
        return Base64.getEncoder().encodeToString(all);
    }

    @SuppressWarnings("unchecked")
    private static LzyResponse<CoinBean> parse(String envelope) {
        return JsonConvert.normalDecrypt(new JsonReader(new StringReader(envelope)), COIN, CoinBean.class);
    }

    @Test
    public void goodEnvelopeDecryptsData() throws Exception {
        LzyResponse<CoinBean> r = parse("{\"ret\":0,\"result\":0,\"res_info\":\"ok\",\"extra\":[1],\"data\":\""
                + encrypt("{\"total_coin\":42}") + "\"}");
        assertEquals(0, r.ret);
        assertEquals(42, r.data.getTotal_coin());
    }

    @Test
    public void errorEnvelopeKeepsCodeAndMessage() {
        // An empty data string gives null data rather than a null response.
        LzyResponse<CoinBean> r = parse("{\"ret\":1,\"result\":100009,\"res_info\":\"余额不足\",\"data\":\"\"}");
        assertEquals(1, r.ret);
        assertEquals(100009, r.result);
        assertEquals("余额不足", r.res_info);
        assertNull(r.data);
    }

    @Test
    public void badDataGivesNothing() {
        // Plain text in data fails to decrypt, and an object in data is not a string; either one
        // nulls the whole result.
        assertNull(parse("{\"ret\":0,\"result\":0,\"res_info\":\"ok\",\"data\":\"not encrypted\"}"));
        assertNull(parse("{\"ret\":0,\"result\":0,\"res_info\":\"ok\",\"data\":{\"total_coin\":1}}"));
    }
}
