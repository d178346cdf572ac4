// Stand-in for an internal class of the InMobi SDK: an ad unit that keeps its state code and how often it was refreshed.
package com.inmobi.media;

public class w5_2 {
    public int state;
    public int refreshes;

    public static void a(w5_2 unit, int state) {
        unit.state = state;
    }

    public static void d(w5_2 unit) {
        unit.refreshes++;
    }

    public static void c(w5_2 unit) {
        unit.refreshes++;
    }

    /** The native ad last shown by the unit. */
    public Ba nativeAd;

    /** Shows the native ad with the unit. */
    public static void a(w5_2 unit, Ba nativeAd, android.content.Context context) {
        unit.nativeAd = nativeAd;
    }
}
