// Stand-in for an internal class of the AppLovin SDK: the SDK instance.
package com.applovin.impl.sdk;

public class j_2 {
}
