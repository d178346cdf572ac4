/*
 * Decodes a Base64 string and unmasks each byte against a key. It returns the result as UTF-8
 * text, or null for empty input or a null context.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import logging.Logger2;

import java.io.UnsupportedEncodingException;

public final class KeyedStringDecoder {
    public static final Logger2 LOG = Logger2.forClass(KeyedStringDecoder.class);

    public static final byte[] KEY = {};

    public static String decodeKeyed(Context context, String str) {
        // Null or empty input returns null before any decoding.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Flag 3 combines Base64.NO_PADDING and Base64.NO_WRAP. Malformed input makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        byte[] decode = Base64.decode(str, 3);
        String str2 = null;
        // A null context yields null.
        if (context != null && decode != null) {
            byte[] bArr = new byte[decode.length];
            int i = 0;
            // Each byte is XORed with the repeating key byte, 0x12 and its own index
            while (i < decode.length) {
                byte[] bArr2 = KEY;
                bArr[i] = (byte) (decode[i] ^ ((bArr2[i % bArr2.length] ^ 18) ^ i));
                i++;
            }
            try {
                str2 = new String(bArr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported in Java, so in practice this branch is not reached.
                LOG.error(null, e);
            }
        }
        return str2;
    }
}
