// Stand-in for an internal class of the AppLovin SDK: native crash records.
package com.applovin.impl.sdk;

public class g_2 {
    /** One crash record. */
    public static class b_2 {
        public final String report;

        public b_2(String report) {
            this.report = report;
        }
    }
}
