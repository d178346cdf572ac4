// Stand-in for an internal class of the ironSource SDK: an event of its web controller.
package com.ironsource;

public class te_2 {
}
