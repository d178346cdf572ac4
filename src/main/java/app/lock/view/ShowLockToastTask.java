/*
 * Runnable that shows a short toast saying apps lock after the device locks, placed near the
 * bottom using ToastParams. It uses a custom toast layout when a system property is empty and an
 * inflater is available. Otherwise it falls back to a standard text toast. Any exception is
 * reported rather than thrown.
 */
package app.lock.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.CrashReporter;
import logging.Logger2;
import sysprop.SystemPropertyReader;
import toast.ToastUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class ShowLockToastTask implements Runnable {
    public final ToastParams params;

    public ShowLockToastTask(ToastParams params) {
        this.params = params;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ToastParams toastParams = this.params;
        try {
            // The inflater comes from the params' context, while each Toast is built with the
            // application context.
            LayoutInflater layoutInflater = (LayoutInflater) toastParams.context.getSystemService("layout_inflater");
            Logger2 logger = ToastUtils.LOG;
            // The custom toast view is only used when the device is not running an OPPO ROM
            if (TextUtils.isEmpty(SystemPropertyReader.get("ro.build.version.opporom")) && layoutInflater != null) {
                View inflate = layoutInflater.inflate(R.layout.view_custom_toast, null);
                ((TextView) inflate.findViewById(io.bidmachine.R.id.text)).setText(R.string.toast_lock_apps_after_device_locked);
                Toast toast = new Toast(toastParams.context.getApplicationContext());
                // Duration 0 is Toast.LENGTH_SHORT.
                toast.setDuration(0);
                toast.setView(inflate);
                // Gravity 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1), and yOffset
                // raises the toast from the bottom edge.
                toast.setGravity(81, 0, toastParams.yOffset);
                toast.show();
                // Returning here ensures only one toast is shown.
                return;
            }
            Toast makeText = Toast.makeText(toastParams.context.getApplicationContext(), R.string.toast_lock_apps_after_device_locked, Toast.LENGTH_SHORT);
            makeText.setGravity(81, 0, toastParams.yOffset);
            makeText.show();
        } catch (Exception e) {
            // Failures, such as a view that cannot be found, go to the crash reporter instead of
            // reaching whoever runs this task.
            CrashReporter.getInstance().report(e);
        }
    }
}
