// Stand-in for an internal class of the AppLovin SDK: an ad requestor.
package com.applovin.impl;

public class s_2 {
}
