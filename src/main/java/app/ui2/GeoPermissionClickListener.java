/*
 * Handles the confirm button of a web page's geolocation prompt. If the app already holds fine or
 * coarse location, the page's callback is granted at once. Otherwise the callback is parked on the
 * WebView holder, a GeoPermissionResultConsumer is installed as the PermissionHelper's result
 * callback, and a runtime request is launched. That request is for coarse location, or for fine
 * location when ScreenUtils.shouldShowRationale reports true for coarse; the consumer answers the
 * page when the result arrives.
 */
package app.ui2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.view.ThWebView;

import androidx.core.content.ContextCompat;
import permission.PermissionHelper;
import utils.ScreenUtils;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
    public final ThWebView.WebViewHolder webViewHolder;
    public final FragmentActivity fragment;
    public final GeolocationPermissions.Callback callback;
    public final PermissionHelper permissionRequest;
    public final String origin;

    public GeoPermissionClickListener(ThWebView.WebViewHolder webViewHolder, FragmentActivity fragment, GeolocationPermissions.Callback callback, PermissionHelper permissionRequester, String origin) {
        this.webViewHolder = webViewHolder;
        this.fragment = fragment;
        this.callback = callback;
        this.permissionRequest = permissionRequester;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThWebView.WebViewHolder _this = webViewHolder;
        FragmentActivity activity = fragment;
        String finePermission = "android.permission.ACCESS_FINE_LOCATION";
        int fineLocationState = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        // checkSelfPermission returns 0 when granted, so the request branch runs only when both
        // are missing; with coarse alone granted, the page is granted directly.
        if (fineLocationState != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // Neither location permission is granted yet: ask for one and answer the page once the result arrives
            String requestedPermission = !ScreenUtils.shouldShowRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
                    ? "android.permission.ACCESS_COARSE_LOCATION" : finePermission;
            // Callback and consumer are set before the launch so the result finds them in place.
            _this.pendingGeolocationCallback = callback;
            GeoPermissionResultConsumer resultConsumer = new GeoPermissionResultConsumer(_this, origin);
            PermissionHelper requester = permissionRequest;
            requester.onResultCallback = resultConsumer;
            requester.permissionLauncher.launch(requestedPermission);
        } else {
            // The third argument asks the WebView to remember the grant for this origin.
            callback.invoke(origin, true, true);
        }
    }

}
