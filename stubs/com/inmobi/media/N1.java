// Stand-in for an internal class of the InMobi SDK: a holder that counts the actions run on it.
package com.inmobi.media;

public class N1 {
    public int actions;
}
