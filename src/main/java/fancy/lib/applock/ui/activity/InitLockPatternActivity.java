/*
 * Pattern step of first-run setup, built on the pattern-choosing screen. onCreate takes the apps
 * picked earlier from RouterManager. Choosing a pattern starts a background task that saves the
 * pattern, locks those apps by package name and sets the inited flag. When the task completes and
 * its listener is still attached, app lock is enabled and refreshed, the main app-lock screen
 * opens and this activity finishes. onDestroy detaches the listener and cancels the task so
 * completion does not act on a destroyed activity.
 */
package fancy.lib.applock.ui.activity;

import app.util.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import async.BaseAsyncTask;

import callbacks.ActivityCallbacks;

import core.AppLockConstants;
import app.lock.AppLockManager;

import model.AppInfo;

import router.RouterManager;

public class InitLockPatternActivity extends ChooseLockPatternActivity implements ActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Can be null when the router holds nothing under the key; the task then skips locking apps.
     */
    public Set<AppInfo> selectedApps;

    public final SaveListener saveListener = new SaveListener();
    public SaveLockPatternTask saveTask;

    @Override
    public final void onPatternChosen(String patternStr) {
        Set<AppInfo> _selectedApps = selectedApps;
        SaveLockPatternTask task = new SaveLockPatternTask();
        // The background work uses the application context; the activity is reached only through
        // the listener when the task completes.
        task.context = getApplicationContext();
        task.pattern = patternStr;
        task.selectedApps = _selectedApps;
        // Holds the most recent task so onDestroy can detach and cancel it.
        saveTask = task;
        task.listener = saveListener;
        CommonUtils.executeTask(task, new Void[0]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast of whatever the router stores under this key.
        selectedApps = (Set<AppInfo>) RouterManager.getInstance().get("init_applock_pattern://selected_apps");
    }

    @Override
    public final void onDestroy() {
        if (saveTask != null) {
            // The listener is cleared before cancelling, so onTaskComplete does nothing if it
            // still runs.
            saveTask.listener = null;
            saveTask.cancel(true);
            saveTask = null;
        }
        super.onDestroy();
    }

    // Lets the save task reach this activity once saving has finished
    public final class SaveListener implements SaveLockPatternTask.SaveLockPatternListener {
        /**
         * The enclosing activity, which onTaskComplete reaches after casting the listener.
         */
        final InitLockPatternActivity activity = InitLockPatternActivity.this;
    }

    public static final class SaveLockPatternTask extends BaseAsyncTask {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public SaveLockPatternListener listener;
        public String pattern;
        public Set<AppInfo> selectedApps;

        public interface SaveLockPatternListener {
        }

        @Override
        public final Object runInBackground(Object[] objects) {
            Context appContext = context;
            AppLockConstants.savePattern(appContext, pattern);
            Set<AppInfo> set = selectedApps;
            if (set != null) {
                ArrayList<String> arrayList = new ArrayList<>(set.size());
                Iterator<AppInfo> it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().packageName);
                }
                AppLockManager.getInstance(appContext).lockApps(arrayList);
            }
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // With no preferences object the inited flag is not written.
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("inited", true);
                editor.apply();
            }
            return null;
        }

        @Override
        public final void onTaskStart() {
        }

        @Override
        public final void onTaskComplete(Object obj) {
            // A null listener, as left by onDestroy, skips enabling and navigation.
            if (listener != null) {
                // The cast relies on the listener being a SaveListener, the only type this class
                // assigns.
                InitLockPatternActivity activity = ((SaveListener) listener).activity;
                AppLockManager.getInstance(activity).setEnabled(true);
                AppLockManager.getInstance(activity).refresh();
                Intent intent = new Intent(activity, AppLockMainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
