// Stand-in for the AppLovin SDK's AppLovinSdk: only its start-up listener.
package com.applovin.sdk;

public class AppLovinSdk {
    /** Told when the SDK has started. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
