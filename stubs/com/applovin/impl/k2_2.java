// Stand-in for an internal class of the AppLovin SDK: the response callback it declares.
package com.applovin.impl;

public final class k2_2 {
    private k2_2() {
    }

    public interface a_2 {
        void a(d2_2 request, j2_2 response);
    }
}
