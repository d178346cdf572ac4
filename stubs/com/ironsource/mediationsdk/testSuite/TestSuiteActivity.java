// Stand-in for the ironSource SDK's TestSuiteActivity: the screen of its test suite.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
}
