/*
 * Keeps the application context rather than the one passed in, so an Activity handed to the
 * constructor is not retained.
 */
package clipboarddata;

import android.content.Context;

import logging.Logger2;

/**
 * Stores new clips in the clipboard history.
 */
public class ClipboardController {
    public static final Logger2 logger = Logger2.create(ClipboardController.class);

    public final Context context;

    public ClipboardController(Context context) {
        this.context = context.getApplicationContext();
    }
}
