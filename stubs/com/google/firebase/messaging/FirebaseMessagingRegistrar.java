// Stand-in for Firebase Messaging's component registrar: builds the messaging instance for the
// component container.
package com.google.firebase.messaging;

import android.content.Context;

import components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    /** The messaging instance, given the app context the container holds. */
    public static Object a(ComponentContainer container) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.d = container.get(Context.class);
        return messaging;
    }
}
