// Stand-in for an internal class of the Facebook SDK: an app's fetched settings; j is the message
// to show the developer, if any.
package com.facebook.internal;

public class o_2 {
    public final String j;

    public o_2(String j) {
        this.j = j;
    }
}
