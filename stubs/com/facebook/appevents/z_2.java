// Stand-in for an internal class of the Facebook SDK: the user data store, kept in its own preferences once initialized.
package com.facebook.appevents;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public final class z_2 {
    /** Whether the store was initialized. */
    public static final AtomicBoolean d = new AtomicBoolean(false);
    /** The preferences the store writes to; set by the SDK's start. */
    public static SharedPreferences c;
    public static final Companion a = new Companion();

    private z_2() {
    }

    public static final class Companion {
        /** Marks the store initialized. */
        public void b() {
            d.set(true);
        }
    }
}
