// Stand-in for an internal class of the InMobi SDK: a tracker of ad events.
package com.inmobi.media;

public class N5 {
    public java.util.Map<?, ?> lastParams;
}
