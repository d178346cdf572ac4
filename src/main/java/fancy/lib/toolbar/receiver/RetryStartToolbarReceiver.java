/*
 * Restarts the toolbar service whenever this receiver gets a broadcast, but only while
 * ToolbarStatus reports the toolbar as enabled. It reads the service class and application context
 * from the ToolbarConfig singleton and hands the launch to ServiceLauncher.
 */
package fancy.lib.toolbar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.IntCallback;

import service.ServiceLauncher;

import toolbar.ToolbarConfig;
import toolbarconfig.ToolbarStatus;

public class RetryStartToolbarReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ToolbarConfig config = ToolbarConfig.getInstance(context);
        Context appContext = config.context;
        if (ToolbarStatus.isEnabled(appContext)) {
            Intent serviceIntent = new Intent(appContext, config.serviceClass);
            ServiceLauncher.getInstance(appContext)
                    .startService(serviceIntent, true, false, new IntCallback(5));
        }
    }
}
