package entry;

import android.content.Intent;

import intents.IntentHandler;

/** Consumes the entry extras of the intent a feature was opened with. */
public final class EntryIntentHelper {

    public static void handle(Intent intent) {
        IntentHandler.handle(intent);
    }
}
