// Stand-in for an internal class of the ironSource SDK: a banner that counts its loads.
package com.ironsource;

public class bm_2 {
    public int loads;
}
