// Stand-in for an internal class of Firebase Performance: the transport that keeps the events handed to it.
package pj;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<rj.i_2> events = new ArrayList<>();
    public final List<rj.d_2> states = new ArrayList<>();

    public void d(rj.i_2 event, rj.d_2 state) {
        events.add(event);
        states.add(state);
    }
}
