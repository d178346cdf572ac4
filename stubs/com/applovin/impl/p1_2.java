// Stand-in for an internal class of the AppLovin SDK: a clickable view that counts its clicks.
package com.applovin.impl;

import android.view.View;

public class p1_2 {
    public int clicks;

    public static void e(p1_2 owner, View view) {
        owner.clicks++;
    }

    /** A click on the view that closes it: counted like any other. */
    public static void h(p1_2 owner, View view) {
        owner.clicks++;
    }

    public String lastUrl;

    public static void i(p1_2 owner, String url) {
        owner.lastUrl = url;
    }

    /** Runs the work on the ad view part. */
    public static void d(com.applovin.impl.adview.g_2 part, Runnable work) {
        part.runs++;
        work.run();
    }
}
