/*
 * Provides a WebView with plain constructors and a WebChromeClient that answers a page's
 * permission requests. A request without video capture is denied at once; one with it is put to
 * the user in a dialog naming the requesting host, and a refusal denies it. A location prompt is
 * granted straight away when the app already holds fine location; otherwise the callback is kept
 * in a public field, a result consumer is set on the shared PermissionHelper, and the runtime
 * permission is launched.
 */
package com.welvelix.common.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import app.ui2.GeoPermissionResultConsumer;
import app.ui2.PermissionDialogClickListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import permission.PermissionHelper;

/**
 * The maker's web view. Its WebViewHolder answers a page's requests for the camera and the
 * location, asking the user first.
 */
public class ThWebView extends WebView {

    public ThWebView(Context context) {
        super(context);
    }

    public ThWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A page's pending requests for the camera and the location, and how they are asked for. */
    public static class WebViewHolder extends WebChromeClient {
        public final FragmentActivity activity;
        public final PermissionHelper permissionHelper;
        public PermissionRequest pendingPermissionRequest;
        public GeolocationPermissions.Callback pendingGeolocationCallback;

        public WebViewHolder(FragmentActivity activity, PermissionHelper permissionHelper) {
            this.activity = activity;
            this.permissionHelper = permissionHelper;
        }

        /** Only video capture is offered; the user confirms it first. */
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // A request that includes video capture along with other resources still reaches the
            // dialog.
            if (!Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                request.deny();
                return;
            }
            // The message shows only the host part of the request's origin.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.th_msg_web_camera_request, request.getOrigin().getHost()))
                    .setPositiveButton(R.string.th_allow, new PermissionDialogClickListener(this, activity, request, permissionHelper))
                    .setNegativeButton(R.string.th_deny, (dialog, which) -> request.deny())
                    .show();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Allows the origin, and retain true keeps the grant beyond the current page.
                callback.invoke(origin, true, true);
                return;
            }
            // Both the callback and the result consumer are stored before the launch, so they are
            // in place when the result comes back.
            pendingGeolocationCallback = callback;
            // Replaces whatever result callback the shared helper held before.
            permissionHelper.onResultCallback = new GeoPermissionResultConsumer(this, origin);
            permissionHelper.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
}
