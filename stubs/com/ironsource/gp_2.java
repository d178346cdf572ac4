// Stand-in for an internal class of the ironSource SDK: an event of an ad unit.
package com.ironsource;

public class gp_2 {
}
