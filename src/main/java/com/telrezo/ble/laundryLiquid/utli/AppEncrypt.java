/*
 * Encrypts text with AES under a key taken from the MD5 digest of two static strings and returns
 * the result as Base64.
 */
package com.telrezo.ble.laundryLiquid.utli;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppEncrypt {
  /**
   * Joined with salt before hashing, so changing either string changes the key.
   */
  static   String signKey = "<sign-key>";
    static   String salt = "<salt>";

    /**
     * AES/ECB/PKCS5Padding under the MD5 digest of signKey + salt, Base64 without line breaks.
     */
    public static String encryptAes(String plain) {
        try {
            // MD5 always gives 16 bytes, which SecretKeySpec accepts as an AES-128 key.
            byte[] key = MessageDigest.getInstance("MD5").digest((signKey + salt).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as an unavailable algorithm, is rethrown unchecked, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }
}
