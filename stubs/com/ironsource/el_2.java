// Stand-in for an internal class of the ironSource SDK: the error LevelPlay failed to start with.
package com.ironsource;

public class el_2 {
}
