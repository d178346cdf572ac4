// Stand-in for an internal class of the InMobi SDK: a step run with a context, which keeps it.
package com.inmobi.media;

import android.content.Context;

public class T0 {
    public Context context;

    public static void a(Context context, T0 step) {
        step.context = context;
    }
}
