// Stand-in for an internal class of the Facebook SDK: the in-app purchase logger, which keeps the billing version and context it last logged for.
package ob;

import android.content.Context;

public class e_2 {
    public static o_2.a_2 loggedVersion;
    public static Context loggedContext;

    /** Logs the purchases found for this billing version. */
    public static synchronized void c(o_2.a_2 version, Context context) {
        loggedVersion = version;
        loggedContext = context;
    }
}
