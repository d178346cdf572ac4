package fancy.lib.junkclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;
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
    private static final int[] TITLES = {R.string.item_title_cache, R.string.item_title_ad_junk,
            R.string.item_title_obsolete_apk, R.string.item_title_residual_files, R.string.item_title_clean_more};

    public final Handler handler = new Handler(Looper.getMainLooper());
    public JunkFinderTarget junkFinder;
    public volatile boolean isScanning;

    @Override
    public final void setImageChecked(JunkFinderTarget finder, boolean rescan) {
        CompressView view = this.view;
        if (view == null || finder == null || isScanning) {
            return;
        }
        junkFinder = finder;
        isScanning = true;
        if (rescan) {
            finder.setCancelled(false);
        }
        view.onCompressStart();
        new Thread(() -> {
            SparseArray<JunkScanResult> results = finder.find();
            isScanning = false;
            ArrayList<JunkCategory> categories = new ArrayList<>();
            HashSet<ScanItem> selected = new HashSet<>();
            CompressView current = ScanJunkPresenter.this.view;
            for (int i = 0; i < results.size() && current != null; i++) {
                JunkScanResult result = results.valueAt(i);
                JunkCategory category = new JunkCategory(result.category,
                        current.getContext().getString(TITLES[result.category]), new ArrayList<>(result.items));
                category.size = result.size.get();
                categories.add(category);
                for (Object item : result.items) {
                    if (((ScanItem) item).selected) {
                        selected.add((ScanItem) item);
                    }
                }
            }
            handler.post(() -> {
                CompressView shown = ScanJunkPresenter.this.view;
                if (shown != null) {
                    shown.onCompressFinished();
                    shown.showCompressResults(results);
                    shown.showPhotos(categories, selected);
                }
            });
        }).start();
    }

    @Override
    public final void onDestroy() {
        if (junkFinder != null) {
            junkFinder.setCancelled(true);
        }
    }
}
