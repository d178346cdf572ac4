// Stand-in for an internal class of the InMobi SDK: a payload handed to a handler.
package com.inmobi.media;

public class j8_2 {
    public final String data;

    public j8_2(String data) {
        this.data = data;
    }
}
