/*
 * Lazily creates one process-wide controller that keeps only the application context.
 */
package controller;

import android.content.Context;

/** Process-wide owner of virus pattern update checks. */
public final class VirusPatternController {
    /**
     * volatile lets the unlocked first check see a fully built instance.
     */
    private static volatile VirusPatternController instance;

    public final Context appContext;

    private VirusPatternController(Context context) {
        // The application context avoids holding the caller's activity for the process's life.
        appContext = context.getApplicationContext();
    }

    public static VirusPatternController getInstance(Context context) {
        if (instance == null) {
            synchronized (VirusPatternController.class) {
                // Checked again under the lock so threads racing past the first check build one
                // instance.
                if (instance == null) {
                    instance = new VirusPatternController(context);
                }
            }
        }
        return instance;
    }
}
