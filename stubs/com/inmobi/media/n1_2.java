// Stand-in for an internal class of the InMobi SDK: a result handed to a waiting request.
package com.inmobi.media;

public class n1_2 {
}
