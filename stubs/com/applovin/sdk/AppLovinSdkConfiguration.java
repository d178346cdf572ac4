// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: what the SDK was started with.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
