/*
 * Wraps the platform fingerprint service for one authentication at a time, behind a lazily created
 * shared instance. startIdentify checks the sensor, cancels any earlier session and starts a new
 * one tied to cancellationSignal. stopListening and a successful match both clear that signal.
 * Platform errors reach the caller as code 1 for lockout and code 2 for anything else.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager.AuthenticationCallback;
import android.hardware.fingerprint.FingerprintManager.AuthenticationResult;
import android.os.CancellationSignal;

import auth.FingerprintCallback;

/**
 * Listens for one fingerprint at a time on the system sensor.
 */
@SuppressWarnings("deprecation")
public final class FingerprintManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile FingerprintManager instance;
    public final Context context;
    public CancellationSignal cancellationSignal;

    public FingerprintManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on a volatile field creates the instance once, even under concurrent
     * first calls.
     */
    public static FingerprintManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintManager.class) {
                if (instance == null) {
                    instance = new FingerprintManager(context);
                }
            }
        }
        return instance;
    }

    private android.hardware.fingerprint.FingerprintManager system() {
        return (android.hardware.fingerprint.FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * True when the device has a sensor and at least one enrolled finger.
     */
    @SuppressLint("MissingPermission")
    public final boolean isAvailable() {
        android.hardware.fingerprint.FingerprintManager fm = system();
        try {
            // The check throws SecurityException without the fingerprint permission; that case
            // counts as unavailable.
            return fm != null && fm.isHardwareDetected() && fm.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Starts listening, replacing any listening already going on.
     */
    @SuppressLint("MissingPermission")
    public final void startIdentify(final FingerprintCallback callback) {
        if (!isAvailable()) {
            return;
        }
        // Cancels any session still running, so only one callback receives results.
        stopListening();
        cancellationSignal = new CancellationSignal();
        system().authenticate(null, cancellationSignal, 0, new AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancellation is the error the platform reports after stopListening, so it is not
                // passed on to the caller.
                if (errorCode == android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                boolean lockout = errorCode == android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                callback.onAuthenticationError(lockout ? 1 : 2);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(AuthenticationResult result) {
                // A finished session needs no cancel, so the signal is dropped before notifying
                // the caller.
                cancellationSignal = null;
                callback.onAuthenticationSucceeded();
            }
        }, null);
    }

    public final void stopListening() {
        // Clears the field before cancelling, so a second call finds nothing to cancel.
        CancellationSignal signal = cancellationSignal;
        cancellationSignal = null;
        if (signal != null && !signal.isCanceled()) {
            signal.cancel();
        }
    }
}
