// Stand-in for an internal class of the AppLovin SDK: a loaded mediated ad.
package com.applovin.impl;

public class t2_2 {
}
