// Stand-in for an internal class of the ironSource SDK: starts loads for requests.
package com.ironsource;

public class fn_2 {
    public static a0_2 m(fn_2 loader, b0_2 request, h0_2 listener) {
        return new a0_2(request, listener);
    }
}
