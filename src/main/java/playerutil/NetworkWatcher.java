package playerutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells the type of the network the device is on. */
public class NetworkWatcher {
    public final Context context;

    public NetworkWatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Told when the network type changed. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    /** The ConnectivityManager type of the active network, or -1 when offline. */
    public int networkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
