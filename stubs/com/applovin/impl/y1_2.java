// Stand-in for an internal class of the AppLovin SDK: bid responses.
package com.applovin.impl;

public class y1_2 {
}
