/*
 * Encrypts and decrypts short strings with AES-GCM, using a key derived from a seed string by
 * SHA-256. encrypt returns Base64 of the IV followed by the ciphertext and tag. decrypt splits
 * that same layout apart, so both methods must agree on the 12-byte IV prefix and the 128-bit tag.
 * Crypto failures give null instead of an exception.
 */
package crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of short texts, keyed by a seed text. Each result starts with its own random
 * 12-byte IV, so the same text encrypts differently each time. Results are Base64.
 */
public final class CipherUtils {

    private static SecretKeySpec key(String seed) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        // Only the first 16 digest bytes are kept, so the key is AES-128, and the same seed always
        // gives the same key.
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public static String encrypt(String seed, String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal appends a 128-bit tag, so sealed is 16 bytes longer than the UTF-8 text.
            cipher.init(Cipher.ENCRYPT_MODE, key(seed), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is IV then sealed. For example, a 5-byte text gives 12 + 21 = 33 bytes,
            // which is 44 Base64 characters.
            byte[] result = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, result, iv.length, sealed.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Null for an empty or undecryptable text.
     */
    public static String decrypt(String seed, String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A decoded buffer shorter than 12 bytes makes this spec throw
            // IllegalArgumentException, which is caught below.
            cipher.init(Cipher.DECRYPT_MODE, key(seed), new GCMParameterSpec(128, data, 0, 12));
            // A wrong seed or changed data fails the tag check with AEADBadTagException, a
            // GeneralSecurityException, so null is returned.
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
