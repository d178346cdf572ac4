// Stand-in for an internal class of the InMobi SDK: what is told the outcome of a tracking request.
package com.inmobi.media;

public interface J1 {
    void a(String url, boolean sent);
}
