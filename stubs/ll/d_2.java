// Stand-in for an obfuscated library class ll.d_2: keeps whether the activity was marked.
package ll;

import android.app.Activity;

public final class d_2 {
    public static Activity lastActivity;
    public static boolean lastFlag;

    private d_2() {
    }

    public static synchronized void k(Activity activity, boolean flag) {
        lastActivity = activity;
        lastFlag = flag;
    }
}
