// Stand-in for an internal class of the AppLovin SDK: a network response.
package com.applovin.impl;

public class j2_2 {
}
