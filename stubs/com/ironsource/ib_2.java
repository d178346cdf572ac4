// Stand-in for an internal class of the ironSource SDK: the initialization of LevelPlay.
package com.ironsource;

public class ib_2 {
}
