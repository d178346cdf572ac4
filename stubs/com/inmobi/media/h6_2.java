// Stand-in for an internal class of the InMobi SDK: the source of ad data.
package com.inmobi.media;

public class h6_2 {
}
