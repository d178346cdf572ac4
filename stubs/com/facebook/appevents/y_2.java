// Stand-in for an internal class of the Facebook SDK: app events waiting to be sent.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    public final List<Object> events = new ArrayList<>();
}
