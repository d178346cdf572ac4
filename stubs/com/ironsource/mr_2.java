// Stand-in for an internal class of the ironSource SDK: the configuration LevelPlay started with.
package com.ironsource;

public class mr_2 {
}
