// Stand-in for the AppLovin SDK's NativeCrashReporter: keeps the crash records handed to it.
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public class NativeCrashReporter {
    public final List<g_2.b_2> records = new ArrayList<>();

    public static void a(NativeCrashReporter reporter, g_2.b_2 record) {
        reporter.records.add(record);
    }
}
