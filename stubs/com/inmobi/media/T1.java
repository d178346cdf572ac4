// Stand-in for an internal class of the InMobi SDK: a request that a worker runs.
package com.inmobi.media;

public class T1 {
}
