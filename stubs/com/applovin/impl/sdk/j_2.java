// Stand-in for an internal class of the AppLovin SDK: the SDK instance.
package com.applovin.impl.sdk;

public class j_2 {

    public int runs;

    public static void i(j_2 sdk) {
        sdk.runs++;
    }

    /** The SDK's configuration, once it is initialized. */
    public com.applovin.sdk.AppLovinSdkConfiguration configuration;

    /** Tells the listener that the SDK is initialized. */
    public static void l(j_2 sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
        listener.onSdkInitialized(sdk.configuration);
    }
}
