// Stand-in for an internal class of the ironSource SDK: told of device status events.
package com.ironsource;

public interface ue_2 {
    void a(qe_2 event);
}
