// Stand-in for an internal class of the ironSource SDK: a store that keeps the data source it was handed.
package com.ironsource;

public class rr_2 {
    public qr_2 source;
}
