// Stand-in for an internal class of the AppLovin SDK: keeps the last ad event handed to it.
package com.applovin.impl;

public class y4_2 {
    public a3_2 lastEvent;

    public static void e(y4_2 tracker, a3_2 event) {
        tracker.lastEvent = event;
    }
}
