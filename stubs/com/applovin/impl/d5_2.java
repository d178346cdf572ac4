// Stand-in for an internal class of the AppLovin SDK: runs a request and tells its listener.
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 runner, r4_2 request, q4_2.a_2 listener) {
        listener.a(request);
    }
}
