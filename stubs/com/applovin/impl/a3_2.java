// Stand-in for an internal class of the AppLovin SDK: an ad event.
package com.applovin.impl;

public class a3_2 {
}
