// Stand-in for an internal class of the AppLovin SDK: opens ads in custom tabs and keeps the
// session and the ad it last used.
package com.applovin.impl;

import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

public class a1_2 {
    public CustomTabsSession session;
    public com.applovin.impl.sdk.ad.b_2 lastAd;
    public List<?> lastVariables;

    /** Keeps the session for the variables to be sent. */
    public static void a(a1_2 service, List<?> variables, CustomTabsSession session) {
        service.lastVariables = variables;
        service.session = session;
    }

    /** Keeps the session the ad is shown in. */
    public static void c(a1_2 service, com.applovin.impl.sdk.ad.b_2 ad, CustomTabsSession session) {
        service.lastAd = ad;
        service.session = session;
    }
}
