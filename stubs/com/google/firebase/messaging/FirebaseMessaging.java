// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here):
// there is no messaging service, so no token provider is set and fetching a token fails.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tokens.TokenProvider;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** The local store of topic changes; none until messaging starts. */
    public static a_2 o;

    /** The token provider of the instance-id interop; none here. */
    public TokenProvider b;

    /** The app's context, once messaging is started with one. */
    public android.content.Context d;
    /** Whether messaging starts on its own; off until the app enables it. */
    public final AutoInit g = new AutoInit();
    /** Where token fetches run. */
    public final Executor h = Executors.newSingleThreadExecutor();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The messaging token; fails while no token provider is set. */
    public String a() throws java.io.IOException {
        if (b == null) {
            throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
        }
        com.google.android.gms.tasks.Task<String> task = b.getTokenTask();
        if (!task.isComplete() || !task.isSuccessful()) {
            throw new java.io.IOException("SERVICE_NOT_AVAILABLE", task.getException());
        }
        return task.getResult();
    }

    /** The auto-init setting of messaging. */
    public static class AutoInit {
        public boolean enabled;

        public synchronized boolean b() {
            return enabled;
        }
    }
}
