// Stand-in for an internal class of the InMobi SDK: a value handed between its parts.
package com.inmobi.media;

public class Y7 {
}
