// Stand-in for an internal class of the InMobi SDK: preloaded ads, keyed by placement.
package com.inmobi.media;

import java.util.HashMap;
import java.util.Map;

public class Sb {
    public final Map<String, String> preloaded = new HashMap<>();
}
