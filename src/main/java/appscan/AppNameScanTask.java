package appscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import async.BaseAsyncTask;

/**
 * Reads the label of every installed app into the app-name table, then runs the callback.
 */
public class AppNameScanTask extends BaseAsyncTask<Void, Void, Integer> {
    /** Package name to app label, for code that names apps without asking the package manager. */
    public static final Map<String, String> appNames = new ConcurrentHashMap<>();

    public final Context context;
    public Runnable callback;

    public AppNameScanTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Integer runInBackground(Void[] params) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
        Map<String, String> names = new HashMap<>();
        for (ApplicationInfo app : apps) {
            names.put(app.packageName, String.valueOf(app.loadLabel(packageManager)));
        }
        appNames.putAll(names);
        return names.size();
    }

    @Override
    public void onTaskComplete(Integer count) {
        if (callback != null) {
            callback.run();
        }
    }
}
