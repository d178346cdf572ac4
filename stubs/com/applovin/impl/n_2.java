// Stand-in for an internal class of the AppLovin SDK: passes a network response to its handler.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public class n_2 {
    public static void d(n_2 owner, j_2 sdk, l_2 handler, d2_2 request, j2_2 response) {
        if (handler != null) {
            handler.a(request, response);
        }
    }
}
