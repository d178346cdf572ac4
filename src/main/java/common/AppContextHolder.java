package common;

import android.app.Application;
import android.content.Context;

/**
 * The running application, set once when the app starts.
 */
public class AppContextHolder {
    public static Application application;
    public static Context context;
}
