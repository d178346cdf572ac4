// Stand-in for Firebase Sessions' component registrar: builds the sessions component for the
// component container.
package com.google.firebase.sessions;

import android.content.Context;

import components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /** The sessions component: the app context it runs in. */
    public static Object f(ComponentContainer container) {
        return container.get(Context.class);
    }
}
