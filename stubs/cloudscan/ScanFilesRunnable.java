package cloudscan;

import android.support.v4.media.b_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the cloud virus-scan SDK: walks the given folders, reporting each file; the
 * finished list holds the files that got a virus verdict (none without the cloud service).
 */
public class ScanFilesRunnable implements Runnable {
    public final ScanClient client;
    public final b_2 callback;
    public final ArrayList<String> paths;

    public ScanFilesRunnable(ScanClient client, b_2 callback, ArrayList<String> paths) {
        this.client = client;
        this.callback = callback;
        this.paths = paths;
    }

    @Override
    public void run() {
        callback.C();
        ArrayList<String> files = new ArrayList<>();
        for (String path : paths) {
            collect(new File(path), files);
        }
        ArrayList<com.trustlook.sdk.data.b_2> found = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (client.isCancelled()) {
                callback.y();
                return;
            }
            com.trustlook.sdk.data.b_2 item = new com.trustlook.sdk.data.b_2();
            item.b = files.get(i);
            item.a = ScanClient.md5(item.b);
            callback.B(i + 1, files.size(), item);
            if (item.h != null) {
                found.add(item);
            }
        }
        callback.A(found);
    }

    private void collect(File file, ArrayList<String> out) {
        File[] children = file.listFiles();
        if (children == null) {
            if (file.isFile()) {
                out.add(file.getAbsolutePath());
            }
            return;
        }
        for (File child : children) {
            collect(child, out);
        }
    }
}
