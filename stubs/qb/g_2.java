// Stand-in for an internal class of the Facebook SDK: view helpers of codeless events.
package qb;

import android.app.Activity;
import android.view.View;

public final class g_2 {
    /** The scan mode. */
    public static int a;

    private g_2() {
    }

    /** The root view of the activity's window, or null. */
    public static View b(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
