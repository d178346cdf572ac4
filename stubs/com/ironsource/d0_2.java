// Stand-in for an internal class of the ironSource SDK: starts a load for a request.
package com.ironsource;

public interface d0_2 {
    a0_2 a(b0_2 request, h0_2 listener);
}
