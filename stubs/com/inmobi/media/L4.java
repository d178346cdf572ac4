// Stand-in for an internal class of the InMobi SDK: a tracking request.
package com.inmobi.media;

public class L4 {
    public int attempts;
}
