/*
 * Receives package broadcasts and passes each one to a fixed list of listeners on a new background
 * thread, keeping the broadcast alive with goAsync until that thread ends. Fresh installs and
 * replacements let listeners report a threat, and if any listener returns true the realtime virus
 * screen opens for that package. Removals are passed on with the replacing flag, and their results
 * are ignored.
 */
package pkgevent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import antivirus.AppInstallListener;
import applockreceiver.AppLockReceiverHelper;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import java.util.concurrent.CopyOnWriteArrayList;

/** Receives package added, replaced and removed broadcasts and hands them to the listeners. */
public final class PackageEventHandler extends BroadcastReceiver {
    public interface Listener {
        boolean onAppInstalled(Context context, String packageName);

        boolean onAppReplaced(Context context, String packageName);

        boolean onAppRemoved(Context context, String packageName, boolean replacing);
    }

    /**
     * Copy-on-write, so listeners can be added or removed while a background thread iterates; each
     * loop works on a snapshot.
     */
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>(new Listener[]{new AppInstallListener(), new AppLockReceiverHelper()});

    /**
     * The listeners run on a thread of their own; a listener that reports the package as a threat
     * opens the realtime virus screen for it.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();
        if (data == null || action == null) {
            return;
        }
        // For a package URI, the scheme-specific part is the package name.
        String packageName = data.getSchemeSpecificPart();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        Context appContext = context.getApplicationContext();
        PendingResult pending = goAsync();
        new Thread(() -> {
            boolean threat = false;
            for (Listener listener : listeners) {
                // An ADDED broadcast that is part of an update is skipped here, because the system
                // also sends REPLACED for the same update.
                if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
                    // Uses |= so one true result is enough to raise the threat flag while every
                    // listener is still called.
                    threat |= listener.onAppInstalled(appContext, packageName);
                } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                    threat |= listener.onAppReplaced(appContext, packageName);
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    listener.onAppRemoved(appContext, packageName, replacing);
                }
            }
            if (threat) {
                Intent screen = new Intent(appContext, RealtimeVirusDetectedActivity.class);
                screen.putExtra("package_name", packageName);
                // NEW_TASK is required when starting an activity from the application context.
                screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(screen);
            }
            if (pending != null) {
                // Ends the async broadcast, and only after all listeners and the screen launch
                // have run.
                pending.finish();
            }
        }).start();
    }
}
