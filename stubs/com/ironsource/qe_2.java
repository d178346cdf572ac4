// Stand-in for an internal class of the ironSource SDK: a device status event.
package com.ironsource;

public class qe_2 {
}
