// Stand-in for the Facebook SDK's AccessToken: the token of the logged-in user; none here until one is set.
package com.facebook;

public class AccessToken {
    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static final class b_2 {
        private static volatile AccessToken current;

        private b_2() {
        }

        public static AccessToken b() {
            return current;
        }

        public static void set(AccessToken token) {
            current = token;
        }
    }
}
