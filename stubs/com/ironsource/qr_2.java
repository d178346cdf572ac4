// Stand-in for an internal class of the ironSource SDK: a source of ad data.
package com.ironsource;

public class qr_2 {
}
