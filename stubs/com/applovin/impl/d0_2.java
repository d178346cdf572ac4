// Stand-in for an internal class of the AppLovin SDK: told when a view is clicked.
package com.applovin.impl;

import android.view.View;

public final class d0_2 {
    private d0_2() {
    }

    public interface c_2 {
        void a(View view);
    }
}
