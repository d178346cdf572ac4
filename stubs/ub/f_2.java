// Stand-in for an internal class of the Facebook SDK: the click listeners set for suggested events.
package ub;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    /** The ids of the views that already have a listener. */
    public static final Set<Integer> e = new HashSet<>();

    public static final class a_2 {
        private a_2() {
        }

        /** Marks the view as watched, once. */
        public static void b(View view, View root, String activityName) {
            e.add(view.hashCode());
        }
    }
}
