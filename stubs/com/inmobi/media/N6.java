// Stand-in for an internal class of the InMobi SDK: a clickable ad view that counts its clicks.
package com.inmobi.media;

import android.view.View;

public class N6 {
    public int clicks;

    public static void a(N6 owner, View view) {
        owner.clicks++;
    }
}
