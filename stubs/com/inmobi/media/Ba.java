// Stand-in for an internal class of the InMobi SDK: a loaded ad.
package com.inmobi.media;

public class Ba {
}
