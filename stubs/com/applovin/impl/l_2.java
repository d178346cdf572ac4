// Stand-in for an internal class of the AppLovin SDK: a response handler.
package com.applovin.impl;

public interface l_2 {
    void a(d2_2 request, j2_2 response);
}
