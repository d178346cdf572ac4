// Stand-in for an internal class of the ironSource SDK: a request to load.
package com.ironsource;

public class b0_2 {
}
