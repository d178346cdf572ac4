// Stand-in for an internal class of the InMobi SDK: one item of a view that can be clicked.
package com.inmobi.media;

public class l7_2 {
    public int clicks;
}
