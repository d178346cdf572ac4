// Stand-in for an internal class of the AppLovin SDK: a consent flow that keeps the step and activity it was last handed.
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public q0_2 step;
    public Activity activity;

    public static void b(u0_2 flow, q0_2 step, Activity activity) {
        flow.step = step;
        flow.activity = activity;
    }
}
