package cloudscan;

import android.support.v4.media.b_2;

import com.trustlook.sdk.data.c_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the cloud virus-scan SDK: scans the given apps, reporting each and then all. */
public class ScanAppsRunnable implements Runnable {
    public final ScanClient client;
    public final b_2 callback;
    public final List<c_2> apps;

    public ScanAppsRunnable(ScanClient client, b_2 callback, List<c_2> apps) {
        this.client = client;
        this.callback = callback;
        this.apps = apps;
    }

    @Override
    public void run() {
        callback.C();
        ArrayList<com.trustlook.sdk.data.b_2> scanned = new ArrayList<>();
        client.totalCount = apps.size();
        for (int i = 0; i < apps.size(); i++) {
            if (client.isCancelled()) {
                callback.y();
                return;
            }
            c_2 app = apps.get(i);
            com.trustlook.sdk.data.b_2 item = new com.trustlook.sdk.data.b_2();
            item.c = app.a;
            item.b = app.b;
            item.a = ScanClient.md5(app.b);
            scanned.add(item);
            client.currentCount = i + 1;
            callback.B(i + 1, apps.size(), item);
        }
        callback.A(scanned);
    }
}
