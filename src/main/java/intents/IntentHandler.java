package intents;

import android.content.Intent;

/** Consumes the entry extras of the intent a result screen was opened with, so they count once. */
public final class IntentHandler {

    public static void handle(Intent intent) {
        if (intent != null) {
            intent.removeExtra("from_ui");
            intent.removeExtra("to_feature");
        }
    }
}
