/*
 * Handles the confirm in a dialog that lets a web page use the camera. If the app already holds
 * CAMERA it grants the page video capture at once; otherwise it stores the request on the WebView
 * holder, sets a MultiTypeConsumer as the helper's result callback and launches the CAMERA
 * permission request.
 */
package app.ui2;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.view.ThWebView;

import permission.PermissionHelper;

public final class PermissionDialogClickListener implements
        DialogInterface.OnClickListener {
    public final ThWebView.WebViewHolder webChromeClient;
    public final FragmentActivity activity;
    public final PermissionRequest permissionRequest;
    public final PermissionHelper permissionHelper;

    public PermissionDialogClickListener(ThWebView.WebViewHolder webChromeClient, FragmentActivity activity, PermissionRequest permissionRequest, PermissionHelper permissionHelper) {
        this.webChromeClient = webChromeClient;
        this.activity = activity;
        this.permissionRequest = permissionRequest;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ThWebView.WebViewHolder h = webChromeClient;
        PermissionHelper helper = this.permissionHelper;
        // Any non-zero result is treated as not granted.
        if (compat.ColorUtils.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            // The request and the callback are set before the launch, so both are in place when
            // the permission result comes back.
            h.pendingPermissionRequest = this.permissionRequest;
            helper.onResultCallback = new MultiTypeConsumer(h, 0);
            helper.permissionLauncher.launch("android.permission.CAMERA");
        }else{
            PermissionRequest request = this.permissionRequest;
            String[] strArr = {"android.webkit.resource.VIDEO_CAPTURE"};
            // Grants only the video capture resource, even if the page asked for more.
            request.grant(strArr);
        }
    }
}
