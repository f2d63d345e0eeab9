package com.quaralix.jiajiaclient.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密工具：SpHelper 存储的每个值都经过 DES 加密，密钥为 md5Digest(KEY)。
 */
public class EncryptUtil {

    private static final String DES = "DES/ECB/PKCS5Padding";

    /**
     * MD5 as 32 lower-case hex digits.
     */
    public static String md5Digest(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DES-encrypts data (UTF-8) and returns it as Base64 text. DES uses the first 8 bytes of key.
     * Returns null when data is null.
     */
    public static String desEncoder(String data, String key) {
        try {
            return Base64.encodeToString(des(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The reverse of desEncoder. Text that was not written by desEncoder with this key gives null.
     */
    public static String desDecoder(String data, String key) {
        try {
            return new String(des(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] des(int mode, byte[] input, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(mode, secretKey);
        return cipher.doFinal(input);
    }
}
