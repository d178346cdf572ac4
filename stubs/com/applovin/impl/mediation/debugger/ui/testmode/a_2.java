// Stand-in for an internal class of the AppLovin SDK: a row of the test-mode screen that counts its clicks.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public int clicks;

    public static void a(a_2 row, View view) {
        row.clicks++;
    }
}
