// Stand-in for an internal class of the ironSource SDK: hands a source to a store.
package com.ironsource;

public final class yr_2 {
    public static void d(kr_2 store, qr_2 source) {
        store.source = source;
    }

    public static void h(android.content.Context context, rr_2 store, qr_2 source) {
        store.source = source;
    }
}
