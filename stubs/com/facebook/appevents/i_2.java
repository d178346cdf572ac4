// Stand-in for an internal class of the Facebook SDK: the app events store; a is its log tag.
package com.facebook.appevents;

public final class i_2 {
    public static final String a = "AppEventQueue";

    private i_2() {
    }
}
