// Stand-in for an internal class of the AppLovin SDK: a step of a consent flow.
package com.applovin.impl;

public class q0_2 {
}
