// Stand-in for an internal class of the ironSource SDK: a result handed to a listener.
package com.ironsource;

public class rj_2 {
}
