// Stand-in for an internal class of the InMobi SDK: the answers of the SDK's web view dialogs.
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public final class za_2 {
    /** Grants the origin the location for this time only. */
    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
    }

    /** Refuses the origin the location. */
    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
    }

    /** Cancels the page's dialog. */
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    /** Lets the view take its touches unless it is disabled. */
    public static boolean a(View view, MotionEvent event) {
        return !view.isEnabled();
    }
}
