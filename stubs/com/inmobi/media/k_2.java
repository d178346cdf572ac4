// Stand-in for an internal class of the InMobi SDK: a source of events that counts how often it was logged.
package com.inmobi.media;

public class k_2 {
    public int runs;
}
