package ae;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

/**
 * Reading the clipboard from the background is possible only before Android 10, so the clipboard
 * manager is offered only there.
 */
public final class ClipboardManagerHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile ClipboardManagerHelper instance;
    public final Context context;

    private ClipboardManagerHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ClipboardManagerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardManagerHelper.class) {
                if (instance == null) {
                    instance = new ClipboardManagerHelper(context);
                }
            }
        }
        return instance;
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
