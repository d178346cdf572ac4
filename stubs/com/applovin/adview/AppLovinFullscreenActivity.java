// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity: the screen that shows a full-screen
// ad; keeps the delay it was asked to close after.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public long closeDelayMillis;

    public static void a(AppLovinFullscreenActivity activity, Long delayMillis) {
        activity.closeDelayMillis = delayMillis;
    }
}
