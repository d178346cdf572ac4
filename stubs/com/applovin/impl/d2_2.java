// Stand-in for an internal class of the AppLovin SDK: a network request.
package com.applovin.impl;

public class d2_2 {
}
