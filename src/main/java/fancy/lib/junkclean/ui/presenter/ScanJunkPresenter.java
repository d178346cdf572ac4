/*
 * Runs the finder on a new thread and turns its results into titled categories plus the set of
 * items already marked selected. All of it is posted to the view on the main thread. The post then
 * tells the view either to ask for app-data access or to go on. isScanning blocks a second scan
 * while one runs, and onDestroy cancels the last finder it was given.
 */
package fancy.lib.junkclean.ui.presenter;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.UriPermission;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import app.scan.model.ScanItem;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import jalrivia.preview.CompressView;
import jalrivia.preview.ImageSelectionView;

import junk.finder.JunkFinderTarget;

import junkmodel.JunkCategory;
import junkmodel.JunkScanResult;

import logging.Logger;

import mvp.PresenterBase;

/** Runs the junk scan on a thread and shows the categories found, with their selected items. */
public class ScanJunkPresenter extends PresenterBase<CompressView> implements ImageSelectionView {
    public static final Logger LOG = new Logger("ScanJunkPresenter");
    /**
     * Indexed by the result's category number, so categories must lie between 0 and 4 or the
     * lookup throws.
     */
    private static final int[] TITLES = {R.string.item_title_cache, R.string.item_title_ad_junk,
            R.string.item_title_obsolete_apk, R.string.item_title_residual_files, R.string.item_title_clean_more};

    public final Handler handler = new Handler(Looper.getMainLooper());
    public JunkFinderTarget junkFinder;
    /**
     * Cleared on the worker thread and read on the main thread, hence volatile.
     */
    public volatile boolean isScanning;

    @Override
    public final void setImageChecked(JunkFinderTarget finder, boolean rescan) {
        CompressView view = this.view;
        // A call while a scan is running is ignored rather than queued.
        if (view == null || finder == null || isScanning) {
            return;
        }
        junkFinder = finder;
        isScanning = true;
        if (rescan) {
            // A finder cancelled earlier keeps its flag, so a rescan clears it before find runs
            // again.
            finder.setCancelled(false);
        }
        new Thread(() -> {
            SparseArray<JunkScanResult> results = finder.find();
            // Cleared as soon as find returns, before the lists are built, so a new scan can start
            // while the post is pending.
            isScanning = false;
            ArrayList<JunkCategory> categories = new ArrayList<>();
            HashSet<ScanItem> selected = new HashSet<>();
            // Read once on the worker thread; if the view is gone then, no categories are built,
            // but the raw results are still posted.
            CompressView current = ScanJunkPresenter.this.view;
            for (int i = 0; i < results.size() && current != null; i++) {
                JunkScanResult result = results.valueAt(i);
                JunkCategory category = new JunkCategory(result.category,
                        current.getContext().getString(TITLES[result.category]), new ArrayList<>(result.items));
                category.size = result.size.get();
                categories.add(category);
                for (Object item : result.items) {
                    // Items the finder marked selected are gathered into one set across all
                    // categories, for the view to show as checked.
                    if (((ScanItem) item).selected) {
                        selected.add((ScanItem) item);
                    }
                }
            }
            handler.post(() -> {
                CompressView shown = ScanJunkPresenter.this.view;
                if (shown != null) {
                    shown.showCompressResults(results);
                    shown.showPhotos(categories, selected);
                    // From API 30 up the app caches can be read only with access granted; without
                    // it the screen asks for it before cleaning.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasDataAccess(shown.getContext())) {
                        shown.onCompressStart();
                    } else {
                        shown.onCompressFinished();
                    }
                }
            });
        }).start();
    }

    /** API 30: a persisted grant on Android/data; later: usage access, to read app cache sizes. */
    public static boolean hasDataAccess(Context context) {
        // Only API 30 checks folder grants; other levels check usage access instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                // An exact string match, so a grant on a different tree does not count.
                if ("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata".equals(permission.getUri().toString())) {
                    return true;
                }
            }
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; a default or ignored mode, or a missing service, reads as no
        // access.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public final void onDestroy() {
        // Marks the last finder handed to setImageChecked as cancelled; if none was given yet,
        // nothing happens.
        if (junkFinder != null) {
            junkFinder.setCancelled(true);
        }
    }
}
