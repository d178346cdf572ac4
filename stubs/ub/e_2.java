// Stand-in for an internal class of the Facebook SDK: the scanner of an activity's views for suggested events.
package ub;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class e_2 {
    /** The activities scanned so far. */
    public static final Set<String> d = new HashSet<>();
    public final WeakReference<Activity> a;

    public e_2(Activity activity) {
        this.a = new WeakReference<>(activity);
    }
}
