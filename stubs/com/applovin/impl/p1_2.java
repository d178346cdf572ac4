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
}
