// Stand-in for an internal class of the AppLovin SDK: keeps the input events reported with urls.
package com.applovin.impl.sdk;

import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<Object> urls = new ArrayList<>();
    public InputEvent lastInputEvent;

    public static void d(q_2 owner, List urls, InputEvent event) {
        owner.urls.addAll(urls);
        owner.lastInputEvent = event;
    }

    /** Keeps the url reported. */
    public static void c(q_2 owner, String url) {
        owner.urls.add(url);
    }
}
