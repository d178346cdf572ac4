package adsupport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import logging.Logger2;

/**
 * How long a loaded ad stays usable, and this device's id as the ad SDKs know it in test mode.
 */
public final class FlashButtonConfig {
    public static final Logger2 logger = new Logger2("FlashButtonConfig");

    /** A loaded ad may be shown for one hour. */
    public static final long AD_VALID_DURATION = 60 * 60 * 1000L;

    public static boolean isAdFresh(long loadedTime) {
        return loadedTime > 0 && SystemClock.elapsedRealtime() - loadedTime < AD_VALID_DURATION;
    }

    /** The MD5 of the Android id, upper case, as AdMob and UMP print it for test devices. */
    @SuppressLint("HardwareIds")
    public static String getTestDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String getTestDeviceHashedId(Context context) {
        return getTestDeviceId(context);
    }
}
