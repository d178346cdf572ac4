package core;

import android.content.Context;
import android.content.SharedPreferences;

import fancy.lib.applock.config.ConfigChangeController;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing of passwords and patterns, and the key of the stored security answer.
 */
public final class AppLockConstants {
    public static final String securityAnswerKey = "app_lock_security_answer";

    /**
     * Upper-case hex of the SHA-1 digest followed by the MD5 digest of the text.
     */
    public static String hash(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return hex("SHA-1", bytes) + hex("MD5", bytes);
    }

    public static String hashPassword(String password) {
        return hash(password);
    }

    /**
     * Stores the hash of a new pattern and makes the pattern the lock type.
     */
    public static void savePattern(Context context, String pattern) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putString("pattern_code_hash", hash(pattern)).putInt("lock_type", 1).apply();
        }
        ConfigChangeController.notifyChanged(3, context);
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
