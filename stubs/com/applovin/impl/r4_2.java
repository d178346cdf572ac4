// Stand-in for an internal class of the AppLovin SDK: a request the SDK makes.
package com.applovin.impl;

public class r4_2 {
}
