// Stand-in for an internal class of the ironSource SDK: the test suite, which keeps the screen it runs on.
package com.ironsource;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public class ou_2 {
    public TestSuiteActivity activity;

    public static void b(ou_2 suite, TestSuiteActivity activity) {
        suite.activity = activity;
    }
}
