// Stand-in for an internal class of the AppLovin SDK: an SDK event and the listener told of it.
package com.applovin.impl.sdk;

public final class c_2 {
    private c_2() {
    }

    /** One event of the SDK. */
    public static class a_2 {
        public final String name;

        public a_2(String name) {
            this.name = name;
        }
    }

    public interface b_2 {
        void a(a_2 event);
    }
}
