// Stand-in for the Facebook SDK's internal utility: whether the SDK runs in a data-processing
// restricted mode.
package com.facebook.internal;

public final class f0_2 {
    public static boolean restricted;

    private f0_2() {
    }

    public static boolean x() {
        return restricted;
    }

    /** The hex digest of the bytes, or null when the algorithm is missing. */
    public static String t(String algorithm, byte[] bytes) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** True for a null or empty string. */
    public static boolean z(String value) {
        return value == null || value.length() == 0;
    }
}
