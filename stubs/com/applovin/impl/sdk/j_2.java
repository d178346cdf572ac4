// Stand-in for an internal class of the AppLovin SDK: the SDK instance.
package com.applovin.impl.sdk;

public class j_2 {

    public int runs;

    public static void i(j_2 sdk) {
        sdk.runs++;
    }
}
