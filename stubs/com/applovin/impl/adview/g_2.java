// Stand-in for an internal class of the AppLovin SDK: an ad view part that runs work posted to it.
package com.applovin.impl.adview;

public class g_2 {
    public int runs;
}
