// Stand-in for an internal class of the ironSource SDK: a store that keeps the last source handed to it.
package com.ironsource;

public class kr_2 {
    public qr_2 source;
}
