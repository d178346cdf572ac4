// Stand-in for an internal class of the ironSource SDK: an event handed to a listener.
package com.ironsource;

public class ql_2 {
}
