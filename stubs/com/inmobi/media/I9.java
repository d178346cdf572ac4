// Stand-in for an internal class of the InMobi SDK: the switch that tells the SDK whether the app may share data.
package com.inmobi.media;

import android.content.Context;

public final class I9 {
    public static final String PREFS = "inmobi_consent";

    public static void a(Context context, boolean allowed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("allowed", allowed).apply();
    }
}
