/*
 * Maps the integer channel_id stored in the main preferences to a channel value, falling back to 1
 * when no candidate matches.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.protobuf.u_2;

import logging.Logger2;

public final class ChannelIds {

    public static final int DEFAULT_CHANNEL;

    static {
        DEFAULT_CHANNEL = 0;
        Logger2 logger = Logger2.forTag("");
    }

    public static int getChannelId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A null preferences object reads as 0.
        int i = sharedPreferences == null ? 0 : sharedPreferences.getInt("channel_id", 0);
        // Returns the first candidate whose mapped value equals the stored id.
        for (int i2 : u_2.b(15)) {
            if (u_2.a(i2) == i) {
                return i2;
            }
        }
        return 1;
    }
}
