// Stand-in for an internal class of the ironSource SDK: told how a load went.
package com.ironsource;

public interface h0_2 {
}
