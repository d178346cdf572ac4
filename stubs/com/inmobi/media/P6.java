// Stand-in for an internal class of the InMobi SDK: an action run on a holder.
package com.inmobi.media;

public class P6 {
    public static void a(N1 holder, P6 action) {
        holder.actions++;
    }
}
