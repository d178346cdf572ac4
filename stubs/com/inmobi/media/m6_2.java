// Stand-in for an internal class of the InMobi SDK: a step run with a context, which keeps it.
package com.inmobi.media;

import android.content.Context;

public class m6_2 {
    public Context context;

    public static void a(m6_2 step, Context context) {
        step.context = context;
    }
}
