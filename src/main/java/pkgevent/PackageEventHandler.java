package pkgevent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Receives package added, replaced and removed broadcasts and hands them to the listeners. */
public final class PackageEventHandler extends BroadcastReceiver {
    public interface Listener {
        boolean onAppInstalled(Context context, String packageName);

        boolean onAppReplaced(Context context, String packageName);

        boolean onAppRemoved(Context context, String packageName, boolean replacing);
    }

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || intent.getAction() == null) {
            return;
        }
        String packageName = data.getSchemeSpecificPart();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        for (Listener listener : listeners) {
            switch (intent.getAction()) {
                case Intent.ACTION_PACKAGE_ADDED:
                    if (!replacing) {
                        listener.onAppInstalled(context, packageName);
                    }
                    break;
                case Intent.ACTION_PACKAGE_REPLACED:
                    listener.onAppReplaced(context, packageName);
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    listener.onAppRemoved(context, packageName, replacing);
                    break;
                default:
                    break;
            }
        }
    }
}
