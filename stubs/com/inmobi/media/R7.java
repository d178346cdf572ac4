// Stand-in for an internal class of the InMobi SDK: an item bound into a view.
package com.inmobi.media;

public class R7 {
}
