package com.galnobex.app.callback;

import com.galnobex.app.base.config.ApiUrls;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the data field of server answers: Base64 text of a 16-byte IV followed by
 * AES/CBC/PKCS5Padding cipher text. The AES key is the SHA-256 of {@link ApiUrls#AES_KEY}.
 */
public class AESEncrypt {

    public static String decrypt(String data) {
        try {
            byte[] all = Base64.getDecoder().decode(data.trim());
            byte[] key = MessageDigest.getInstance("SHA-256").digest(ApiUrls.AES_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(all, 16)));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("cannot decrypt data", e);
        }
    }
}
