// Stand-in for an internal class of the AppLovin SDK: told of the response to a request.
package com.applovin.impl;

public final class q4_2 {
    private q4_2() {
    }

    public interface a_2 {
        void a(r4_2 request);
    }
}
