package updates;

import android.content.Context;

import logging.Logger2;

/**
 * Asks for app updates; holds the application context the update flow runs in.
 */
public final class UpdateHelper {
    public static final Logger2 LOGGER = Logger2.create(UpdateHelper.class);

    public final Context appContext;

    public UpdateHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
