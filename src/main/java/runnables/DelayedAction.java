/*
 * Runs one delayed screen step picked by kind. Kind 26 adds a storage row to InitEngineActivity
 * showing used and total space on the data partition. Kind 27 passes a LandingActivity to its
 * static onAppOpenAdFinished. The target must be of the class its kind casts to, or run throws
 * ClassCastException.
 */
package runnables;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.main.ui.activity.LandingActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * A screen's step posted for later. 26: the init-engine screen lists the storage in use;
 * 27: the landing screen's progress is full, so it moves on.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                InitEngineActivity engine = (InitEngineActivity) target;
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long total = statFs.getTotalBytes();
                // Used space is total minus available, so 64 GB total with 20 GB available shows
                // as 44 GB out of 64 GB.
                long used = total - statFs.getAvailableBytes();
                engine.addInfoRow(engine.getString(R.string.text_storage_label),
                        Formatter.formatShortFileSize(engine, used) + " / " + Formatter.formatShortFileSize(engine, total));
                break;
            }
            case 27:
                LandingActivity.onAppOpenAdFinished((LandingActivity) target);
                break;
            // Kinds other than 26 and 27 do nothing.
            default:
                break;
        }
    }
}
