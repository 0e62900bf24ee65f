/*
 * Password rules and the stored digest. vertify checks length and character classes, and encode
 * derives a Base64 PBKDF2-HmacSHA256 digest from an account id and a password; encode does not
 * call vertify.
 */
package com.bralazo.Until;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PwdDefind {

    /**
     * 密码至少包含：大小写英文字母、数字、特殊符号,密码长度大于8位,小于20位
     */
    public static boolean vertify(String password) {
        // Accepts only 9 to 19 characters: an 8-character password like Abcdef1! is rejected, as
        // is one of 20.
        if (password == null || password.length() <= 8 || password.length() >= 20) {
            return false;
        }
        // The special class is any character other than ASCII letters and digits, so a space or a
        // Chinese character satisfies it; Abcdefg1!x passes.
        return password.matches(".*[a-z].*") && password.matches(".*[A-Z].*")
                && password.matches(".*[0-9].*") && password.matches(".*[^a-zA-Z0-9].*");
    }

    /**
     * 存库的密码：以账号id为盐的 PBKDF2-HmacSHA256 摘要
     */
    public static String encode(Object id, String password) {
        if (password == null) {
            return null;
        }
        try {
            // The salt is String.valueOf(id) in UTF-8, so the Integer 7 and the String "7" give
            // the same digest. 100000 iterations and a 256-bit key give 32 bytes, or 44 Base64
            // characters. Checking means recomputing with the same id and numbers, so changing
            // them breaks every stored value.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), String.valueOf(id).getBytes(StandardCharsets.UTF_8), 100000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            // Thrown only if the JVM lacks PBKDF2WithHmacSHA256 or rejects the spec.
            throw new IllegalStateException(e);
        }
    }
}
