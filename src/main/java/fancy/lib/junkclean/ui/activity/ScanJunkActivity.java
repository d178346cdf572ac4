/*
 * Runs the junk scan screen. onCreate builds five per-category progress rows and a selectable
 * result list, fetches a finder object from RouterManager and hands it to the bound presenter,
 * which reports back through showCompressResults while scanning and through showPhotos when
 * results are ready. scanState switches the screen between the progress rows (value 2) and the
 * result list with the clean button. checkPermissionsAndClean may first show a usage-access or
 * all-files-access dialog; otherwise it calls cleanJunk, which either opens the system app-cache
 * clearing screen (handled in onActivityResult under code 101) or goes straight to
 * CleanJunkActivity. Each call that starts CleanJunkActivity is followed by finish().
 */
package fancy.lib.junkclean.ui.activity;

import app.util.CommonUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.ActionRunnable;
import app.core.FeatureGates;
import app.handlers.ActionClickListener;
import app.handlers.ClickDispatcher;
import app.handlers.ClickListener;
import app.handlers.ActionClickListener2;
import app.permission.ui.BaseActivity;
import app.scan.model.ScanItem;
import app.ui2.ItemChangeAnimator;

import stickyheader.StickyHeaderHelper;

import app.util.SizeTextPair;

import logging.Logger2;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.junkclean.ui.presenter.ScanJunkPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import expandable.ExpandableItemAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import format.JunkSizeFormatter;

import callbacks.ActivityCallbacks;

import mvp.PresenterBinding;

import junk.finder.JunkFinderTarget;

import jalrivia.preview.CompressView;
import jalrivia.preview.ImageSelectionView;

import junk.clean.JunkCleanRequest;
import junkmodel.JunkCategory;
import junkmodel.JunkScanResult;

import dialogs.DialogCancelListener;

import utils.FileSizeFormatter;
import router.RouterManager;
import utils.ScreenUtils;

import adapter.JunkAdapter;

import widget.JunkItemView;

/**
 * The bound presenter pushes scan progress and results through the CompressView methods, and the
 * static dialog classes below are fragments tied to this activity.
 */
@PresenterBinding(ScanJunkPresenter.class)
public class ScanJunkActivity extends BaseActivity<ImageSelectionView> implements CompressView, ActivityCallbacks  {
    public static final Logger2 LOG = new Logger2("ScanJunkActivity");
    /**
     * These are the five progress rows shown while scanning; showCompressResults fills them from
     * result keys 0 (cache), 1 (ad), 2 (apk), 3 (residual) and 4 (more).
     */
    public JunkItemView adItem;
    public JunkItemView apkItem;
    public JunkItemView cacheItem;
    public JunkItemView residualItem;
    public JunkItemView moreItem;
    public Button cleanButton;
    public LinearLayout scanListContainer;
    public ThinkRecyclerView junkRecyclerView;
    /**
     * Main-thread handler for the delayed task posted by showPhotos; onDestroy clears it, so
     * nothing queued here runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public JunkAdapter junkAdapter;
    /**
     * Starts at 0, so the setScanState(2) call in onCreate is not skipped by its equality check;
     * showCompressResults ignores updates once this is 3.
     */
    public int scanState;
    public TextView tipTextView;
    public TextView sizeTextView;
    public TextView sizeUnitTextView;
    /**
     * Deferred work flags checked in onStart: pendingStart rescans with the finder and
     * pendingClean runs cleanJunk; each flag is cleared before its work runs, so the work happens
     * once per setting.
     */
    public boolean pendingStart = false;
    public boolean pendingClean = false;
    /**
     * Shared through RouterManager under one router key; onCreate finishes when the lookup returns
     * null, and onSaveInstanceState puts the object back under the same key.
     */
    public JunkFinderTarget junkFinder;
    /**
     * True between onCompressStart and onCompressFinished; checkPermissionsAndClean offers the
     * usage-access dialog only while it is set.
     */
    public boolean usageAccessPending = false;

    public ScanJunkActivity() {
    }

    @Override  // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scan_junk);
        TitleBar.Configure titleBarConfigure = ((TitleBar)this.findViewById(com.ironsource.sdk.mediation.R.id.title_bar)).getConfigure();
        titleBarConfigure.setTitle(R.string.title_junk_clean);
        titleBarConfigure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 18));
        titleBarConfigure.apply();
        this.sizeTextView = this.findViewById(R.id.tv_size);
        this.sizeUnitTextView = this.findViewById(R.id.tv_size_unit);
        this.tipTextView = this.findViewById(R.id.tv_tip);
        ThinkRecyclerView thinkRecyclerView = this.findViewById(R.id.rv_junk);
        this.junkRecyclerView = thinkRecyclerView;
        thinkRecyclerView.setItemAnimator(new ItemChangeAnimator());
        // A vertical, non-reversed list.
        this.junkRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        JunkAdapter junkAdapter = new JunkAdapter();
        this.junkAdapter = junkAdapter;
        this.junkRecyclerView.setAdapter(junkAdapter);
        // Every selection change recomputes the selected total and refreshes the clean button
        // through updateCleanButton.
        this.junkAdapter.selectionListener = new CacheSizeListener(this);
        // The sticky category headers read from the same adapter as the list, so they track its
        // data.
        new StickyHeaderHelper((ViewGroup)this.findViewById(R.id.v_sticky_header_container), this.junkRecyclerView, this.junkAdapter).attach();
        Button button = this.findViewById(R.id.btn_clean);
        this.cleanButton = button;
        button.setVisibility(View.VISIBLE);
        // This initial listener is replaced whenever updateCleanButton enables the button.
        this.cleanButton.setOnClickListener(new ActionClickListener2(this, 14));
        this.scanListContainer = this.findViewById(R.id.ll_scan_list);
        // Row order here is the on-screen order; showCompressResults addresses each row by its
        // field, not by its position.
        String cacheTitle = this.getString(R.string.item_title_cache);
        this.cacheItem = new JunkItemView(this);
        this.cacheItem.setTitleText(cacheTitle);
        this.cacheItem.setIcon(R.drawable.ic_vector_item_cache);
        this.scanListContainer.addView(this.cacheItem);
        String adTitle = this.getString(R.string.item_title_ad_junk);
        this.adItem = new JunkItemView(this);
        this.adItem.setTitleText(adTitle);
        this.adItem.setIcon(R.drawable.ic_vector_item_ad);
        this.scanListContainer.addView(this.adItem);
        String apkTitle = this.getString(R.string.item_title_obsolete_apk);
        this.apkItem = new JunkItemView(this);
        this.apkItem.setTitleText(apkTitle);
        this.apkItem.setIcon(R.drawable.ic_vector_item_apk);
        this.scanListContainer.addView(this.apkItem);
        String residualTitle = this.getString(R.string.item_title_residual_files);
        this.residualItem = new JunkItemView(this);
        this.residualItem.setTitleText(residualTitle);
        this.residualItem.setIcon(R.drawable.ic_vector_item_residual_file);
        this.scanListContainer.addView(this.residualItem);
        String moreTitle = this.getString(R.string.item_title_clean_more);
        this.moreItem = new JunkItemView(this);
        this.moreItem.setTitleText(moreTitle);
        this.moreItem.setIcon(R.drawable.ic_vector_item_more);
        this.scanListContainer.addView(this.moreItem);
        // Without a finder there is nothing to scan, so the activity closes before any scan state
        // is set or the presenter is called.
        this.junkFinder = (JunkFinderTarget)RouterManager.getInstance().get("junkclean://junkfinder");
        if(this.junkFinder == null) {
            this.finish();
            return;
        }
        // Shows the progress rows and then hands the finder to the presenter with the flag false;
        // the rescans in onStart and onActivityResult pass true instead.
        this.setScanState(2);
        ImageSelectionView presenter = (ImageSelectionView)this.presenterHolder.getPresenter();
        presenter.setImageChecked(this.junkFinder, false);
    }

    @Override  // android.app.Activity
    public final void onDestroy() {
        // Drops the delayed task posted by showPhotos, so it cannot touch this activity after
        // destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the formatted size. While scanning, the scanning view is visible and the done view is
     * gone; otherwise it is the reverse.
     */
    public static void updateItemSize(long size, JunkItemView itemView, boolean scanning) {
        itemView.setSizeText(FileSizeFormatter.formatSize(1, size));
        if(scanning) {
            itemView.scanningView.setVisibility(View.VISIBLE);
            itemView.doneView.setVisibility(View.GONE);
            return;
        }
        itemView.scanningView.setVisibility(View.GONE);
        itemView.doneView.setVisibility(View.VISIBLE);
    }

    /**
     * Decides how to clean the current selection. When type-0 items are selected on Android 11 or
     * later and isConfig15On is on, Android 12+ (and Android 11 unless
     * ScreenUtils.shouldSkipClearCacheIntent) opens the system cache-clearing screen under request
     * 101 and leaves the rest to onActivityResult. When the gate is off, category 0 is dropped
     * from the request. All other cases send the whole selection to CleanJunkActivity. Each path
     * copies the adapter's selection first, so later adapter changes do not alter the request.
     */
    public final void cleanJunk() {
        boolean selectedAppCache = this.hasCleanableJunk();
        Logger2 logger;
        if(selectedAppCache) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if(FeatureGates.isConfig15On(this)) {
                    logger = ScanJunkActivity.LOG;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Intent clearCacheIntent = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
                        try {
                            // The activity stays open here, and onActivityResult finishes it when
                            // the system screen returns. If the intent cannot be started, the
                            // error is logged and nothing else happens.
                            this.startActivityForResult(clearCacheIntent, 101);
                            com.velvotra.core.AdsManager.getInstance();
                            com.velvotra.core.AdsManager.markStartTime();
                        }
                        catch(Exception e) {
                            logger.error("Fail to clear app cache: " + e, null);
                        }
                        return;
                    }
                    // On Android 11 only, shouldSkipClearCacheIntent can force the fallback below,
                    // which sends everything, cache included, to CleanJunkActivity.
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.R && !ScreenUtils.shouldSkipClearCacheIntent(this)) {
                        Intent clearCacheIntent = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
                        try {
                            this.startActivityForResult(clearCacheIntent, 101);
                            com.velvotra.core.AdsManager.getInstance();
                            com.velvotra.core.AdsManager.markStartTime();
                            return;
                        }
                        catch(Exception e) {
                            logger.error("Fail to clear app cache: " + e, null);
                            return;
                        }
                    }
                    JunkAdapter junkAdapter = this.junkAdapter;
                    HashSet set = new HashSet(junkAdapter.selectedItems);
                    Iterator iterator = set.iterator();
                    // Records the time of this cache clean once if any selected item has type 0; a
                    // null preferences object or editor skips the write without affecting the
                    // clean.
                    while(iterator.hasNext()) {
                        if(((ScanItem)iterator.next()).type == 0) {
                            long now = System.currentTimeMillis();
                            SharedPreferences sp = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp == null ? null : sp.edit();
                            if(editor != null) {
                                editor.putLong("last_clean_cache_time", now);
                                editor.apply();
                                break;
                            }
                            break;
                        }
                    }
                    CleanJunkActivity.startWithSelectedItems(this, new JunkCleanRequest(set), 0L, 0L);
                    this.finish();
                    return;
                }
                // Without all-files access the app cache category can't be cleaned, so it is left out.
                JunkAdapter junkAdapter = this.junkAdapter;
                HashSet selectedItems = new HashSet(junkAdapter.selectedItems);
                JunkCleanRequest request = new JunkCleanRequest(selectedItems);
                request.itemsByCategory.remove(0);
                CleanJunkActivity.startWithSelectedItems(this, request, 0L, 0L);
                this.finish();
                return;
            }
        }
        // Reached when no type-0 item is selected or the device is below Android 11. The time is
        // still recorded when a type-0 item is present, which here can only happen below Android
        // 11.
        JunkAdapter junkAdapter = this.junkAdapter;
        HashSet selectedItems = new HashSet(junkAdapter.selectedItems);
        Iterator iterator = selectedItems.iterator();
        while(iterator.hasNext()) {
            if(((ScanItem)iterator.next()).type == 0) {
                long now = System.currentTimeMillis();
                SharedPreferences sp = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp == null ? null : sp.edit();
                if(editor != null) {
                    editor.putLong("last_clean_cache_time", now);
                    editor.apply();
                    break;
                }
                break;
            }
        }
        CleanJunkActivity.startWithSelectedItems(this, new JunkCleanRequest(selectedItems), 0L, 0L);
        this.finish();
    }

    /**
     * Returns true at the first selected item with type 0; an empty selection returns false. It
     * iterates a copy of the adapter's selection.
     */
    public final boolean hasCleanableJunk() {
        JunkAdapter junkAdapter = this.junkAdapter;
        for(Object item: new HashSet(junkAdapter.selectedItems)) {
            if(((ScanItem)item).type == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Equal values return early. Value 2 shows the progress rows and hides the clean button and
     * result list with INVISIBLE, so they keep their layout space; any other value does the
     * reverse.
     */
    public final void setScanState(int v) {
        if(this.scanState == v) {
            return;
        }
        this.scanState = v;
        if(v == 2) {
            this.scanListContainer.setVisibility(View.VISIBLE);
            this.cleanButton.setVisibility(View.INVISIBLE);
            this.junkRecyclerView.setVisibility(View.INVISIBLE);
            return;
        }
        this.scanListContainer.setVisibility(View.INVISIBLE);
        this.cleanButton.setVisibility(View.VISIBLE);
        this.junkRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Called with the selected total from CacheSizeListener and showPhotos. A positive size
     * enables the button with a size label and its own listener. Zero or less shows the plain
     * clean label and, depending on isConfig8On, either disables the button (keeping its previous
     * listener) or keeps it enabled with a different listener.
     */
    public final void updateCleanButton(long v) {
        if(v > 0L) {
            this.cleanButton.setOnClickListener(new ClickDispatcher(this, 26));
            this.cleanButton.setEnabled(true);
            this.cleanButton.setText(this.getString(R.string.btn_junk_clean_size, new Object[]{FileSizeFormatter.formatSize(1, v)}));
            return;
        }
        this.cleanButton.setText(R.string.clean);
        if(!FeatureGates.isConfig8On(this)) {
            this.cleanButton.setOnClickListener(new ActionClickListener(this, 18));
            this.cleanButton.setEnabled(true);
        }
        else {
            this.cleanButton.setEnabled(false);
        }
    }

    /**
     * Splits the byte total into number and unit for the two text views; both scan progress and
     * final results use it.
     */
    public final void updateTotalSize(long v) {
        SizeTextPair sizePair = JunkSizeFormatter.splitSizeAndUnit(v);
        this.sizeTextView.setText(((CharSequence)sizePair.first));
        this.sizeUnitTextView.setText(((CharSequence)sizePair.second));
        this.tipTextView.setText(this.getString(R.string.cleanable));
    }

    @Override  // CompressView
    public final Context getContext() {
        return this;
    }

    @Override  // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: back from the system screen that clears app caches
        if(requestCode == 101) {
            // Rebuilds the request from the current selection, sums the sizes in category 0 and
            // removes that category, so CleanJunkActivity handles only the rest. For example,
            // cache items of 30 and 20 bytes give cacheSize 50: RESULT_OK (-1) passes 50 and 50,
            // and any other result passes 50 and 0.
            JunkAdapter junkAdapter = this.junkAdapter;
            HashSet set = new HashSet(junkAdapter.selectedItems);
            JunkCleanRequest request = new JunkCleanRequest(set);
            // Null when no category-0 items are selected, which leaves cacheSize at 0.
            Set cacheItems = (Set)request.itemsByCategory.get(0);
            long cacheSize = 0L;
            if(cacheItems != null) {
                for(Object item: cacheItems) {
                    cacheSize += ((ScanItem)item).size.get();
                }
            }
            request.itemsByCategory.remove(0);
            Logger2 logger = ScanJunkActivity.LOG;
            if(resultCode == -1) {
                logger.info("App Cache cleared");
                CleanJunkActivity.startWithSelectedItems(this, request, cacheSize, cacheSize);
                // Only a successful clear updates last_clean_cache_time.
                long now = System.currentTimeMillis();
                SharedPreferences sp = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp == null ? null : sp.edit();
                if(editor != null) {
                    editor.putLong("last_clean_cache_time", now);
                    editor.apply();
                }
            }
            else {
                logger.info("Fail to clear App Cache");
                CleanJunkActivity.startWithSelectedItems(this, request, cacheSize, 0L);
            }
            // Both outcomes close this screen.
            this.finish();
            return;
        }
        // 102: a folder access grant came back; keep it and scan again
        if(requestCode == 102 && resultCode == -1) {
            if(data != null) {
                Uri uri = data.getData();
                if(uri != null) {
                    // Flag value 3 combines the read and write grant flags, so both kinds of
                    // access to the returned URI persist across device restarts.
                    this.getContentResolver().takePersistableUriPermission(uri, 3);
                    // Rescans only if the finder is still held; setScanState(2) brings the
                    // progress rows back first.
                    if(this.junkFinder != null) {
                        this.setScanState(2);
                        ImageSelectionView presenter = (ImageSelectionView)this.presenterHolder.getPresenter();
                        presenter.setImageChecked(this.junkFinder, true);
                    }
                }
            }
            return;
        }
    }

    @Override  // CompressView
    public final void onCompressFinished() {
        this.usageAccessPending = false;
    }

    @Override  // CompressView
    public final void onCompressStart() {
        this.usageAccessPending = true;
    }

    @Override  // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the finder back into RouterManager under the key onCreate reads, so a recreated
        // activity can find it instead of finishing.
        RouterManager.getInstance().put(this.junkFinder, "junkclean://junkfinder");
    }

    @Override  // android.app.Activity
    public final void onStart() {
        super.onStart();
        // Any rescan runs before a deferred clean.
        if(this.pendingStart) {
            this.pendingStart = false;
            if(this.junkFinder != null) {
                this.setScanState(2);
                ImageSelectionView presenter = (ImageSelectionView)this.presenterHolder.getPresenter();
                presenter.setImageChecked(this.junkFinder, true);
            }
        }
        if(this.pendingClean) {
            this.pendingClean = false;
            this.cleanJunk();
        }
    }

    @Override  // CompressView
    public final void showCompressResults(SparseArray<JunkScanResult> results) {
        // Once scanState is 3, progress updates are dropped.
        if(this.scanState == 3) {
            ScanJunkActivity.LOG.info("Scan already finished, avoid show scan status");
            return;
        }
        // A key with no result counts as size 0 and shows the done view; a result in state 2 shows
        // its row as still scanning.
        JunkScanResult cacheResult = (JunkScanResult)results.get(0);
        JunkScanResult adResult = (JunkScanResult)results.get(1);
        JunkScanResult apkResult = (JunkScanResult)results.get(2);
        JunkScanResult moreResult = (JunkScanResult)results.get(4);
        JunkScanResult residualResult = (JunkScanResult)results.get(3);
        long totalSize = 0L;
        long cacheSize = cacheResult == null ? 0L : cacheResult.size.get();
        boolean residualScanning = false;
        ScanJunkActivity.updateItemSize(cacheSize, this.cacheItem, cacheResult != null && cacheResult.state == 2);
        long adSize = adResult == null ? 0L : adResult.size.get();
        ScanJunkActivity.updateItemSize(adSize, this.adItem, adResult != null && adResult.state == 2);
        long apkSize = apkResult == null ? 0L : apkResult.size.get();
        ScanJunkActivity.updateItemSize(apkSize, this.apkItem, apkResult != null && apkResult.state == 2);
        long moreSize = moreResult == null ? 0L : moreResult.size.get();
        ScanJunkActivity.updateItemSize(moreSize, this.moreItem, moreResult != null && moreResult.state == 2);
        long residualSize = residualResult == null ? 0L : residualResult.size.get();
        JunkItemView residualItem = this.residualItem;
        if(residualResult != null && residualResult.state == 2) {
            residualScanning = true;
        }
        ScanJunkActivity.updateItemSize(residualSize, residualItem, residualScanning);
        // The header total sums every entry in the array, not only keys 0 to 4. For example, cache
        // 100, ad 50 and apk 0 show 150.
        int count = results.size();
        for(int i = 0; i < count; ++i) {
            totalSize += ((JunkScanResult)results.valueAt(i)).size.get();
        }
        this.updateTotalSize(totalSize);
    }

    @Override  // CompressView
    public final void showPhotos(List<JunkCategory> categories, Set<ScanItem> selectedItems) {
        // Null or empty categories end the flow at CleanJunkActivity without cleaning.
        if(CommonUtils.isNullOrEmptyCollection(categories)) {
            CleanJunkActivity.startWithoutCleaning(this);
            this.finish();
            return;
        }
        long totalSize = 0L;
        for(Object category: categories) {
            totalSize += ((JunkCategory)category).size;
        }
        // A zero total also ends the flow, but only below Android 11; from Android 11 on, the list
        // is shown even when every category reports 0.
        if(totalSize <= 0L && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            CleanJunkActivity.startWithoutCleaning(this);
            this.finish();
            return;
        }
        JunkAdapter junkAdapter = this.junkAdapter;
        // The passed set itself becomes the adapter's selection, so the adapter and the caller
        // share one object; null becomes a new empty set.
        if(selectedItems != null) {
            junkAdapter.selectedItems = selectedItems;
        }
        else {
            junkAdapter.selectedItems = new HashSet();
        }
        junkAdapter.setData(categories, false);
        // Built after setData so the expandable wrapper sees the new item list.
        junkAdapter.expandableAdapter = new ExpandableItemAdapter(junkAdapter.itemList, junkAdapter);
        junkAdapter.notifyDataSetChanged();
        this.updateTotalSize(totalSize);
        // The initial button state comes from the preselected items, using the same sum
        // CacheSizeListener computes on later changes.
        long selectedSize = 0L;
        if(selectedItems != null) {
            for(Object item: selectedItems) {
                selectedSize += ((ScanItem)item).size.get();
            }
        }
        this.updateCleanButton(selectedSize);
        // onDestroy removes this task if the activity goes away within the 200 ms delay.
        this.handler.postDelayed(new ActionRunnable(this, 19), 200L);
    }

    /**
     * Runs the checks before cleaning. While usageAccessPending is set, the usage-access dialog is
     * offered up to three times in total, with the count kept in junk_clean preferences. On
     * Android 11+ with isConfig15On off and type-0 items selected, AllFilesAccessDialog is shown.
     * Otherwise cleanJunk runs.
     */
    public final void checkPermissionsAndClean() {
        if(this.junkAdapter == null) {
            return;
        }
        int AskForUsageAccessDialogFragmentCount;
        SharedPreferences sp = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        // A missing preferences object counts as zero prior showings.
        if(sp == null) {
            AskForUsageAccessDialogFragmentCount = 0;
        }
        else {
            AskForUsageAccessDialogFragmentCount = sp.getInt("show_data_access_permission_dialog_count", 0);
        }
        // For example, a stored count of 2 shows the dialog and stores 3; from then on this branch
        // is skipped and the checks below run. Returning here means this call does no cleaning.
        if(this.usageAccessPending && AskForUsageAccessDialogFragmentCount < 3) {
            // true sets CLOSE_TO_CLEAN for the dialog's not-now listener.
            UsageAccessDialog.newInstance(true).showSafely(this, "AskForUsageAccessDialogFragment");
            int newCount = AskForUsageAccessDialogFragmentCount + 1;
            SharedPreferences prefs = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if(editor != null) {
                editor.putInt("show_data_access_permission_dialog_count", newCount);
                editor.apply();
            }
            return;
        }
        boolean isAtLeastSdk30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        if(isAtLeastSdk30 && !FeatureGates.isConfig15On(this) && this.hasCleanableJunk()) {
            ScanJunkActivity.LOG.info("AppAllFilesAccessGranted not granted, ask user to grant");
            new AllFilesAccessDialog().showSafely(this, "AskForAppAllFilesAccessDialogFragment");
        }
        else {
            ScanJunkActivity.LOG.info("AppAllFilesAccessGranted granted");
            this.cleanJunk();
        }
    }

    /**
     * Custom-view dialog built from the shared tip layout with the app-icon row and icon hidden;
     * checkPermissionsAndClean shows it when all-files access is needed for type-0 items.
     */
    public static class AllFilesAccessDialog extends com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment<ScanJunkActivity> {
        public static final int DEFAULT_FLAG = 0;

        public AllFilesAccessDialog() {
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(this.getContext(), R.layout.dialog_common_tip, null);
            view.findViewById(R.id.v_app_icon_line).setVisibility(View.GONE);
            ImageView imageView = (ImageView)view.findViewById(R.id.iv_tip);
            imageView.setImageResource(R.drawable.img_vector_grant_permission_for_cache);
            ((ImageView)view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon)).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_desc)).setText(R.string.dialog_msg_grant_files_access_to_clean_cache);
            Button button = view.findViewById(R.id.btn_negative);
            button.setText(R.string.not_now);
            button.setOnClickListener(new ClickListener(this, 22));
            Button grantButton = view.findViewById(R.id.btn_positive);
            grantButton.setText(R.string.grant);
            grantButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 18));
            com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder dialogBuilder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(this.getContext());
            dialogBuilder.titleVisibility = 8;
            dialogBuilder.customView = view;
            return dialogBuilder.create();
        }
    }

    /**
     * Lists the strings under the paths argument as dialog items with no click listener; a null or
     * empty list shows one placeholder entry.
     */
    public static class PathListDialog extends com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment<ScanJunkActivity> {
        public static final int DEFAULT_FLAG = 0;

        public PathListDialog() {
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] pathItems;
            // Arguments must be set before this dialog is created, since they are read without a
            // null check.
            List paths = this.getArguments().getStringArrayList("paths");
            if(CommonUtils.isNullOrEmptyCollection(paths)) {
                pathItems = new String[]{"Empty path"};
            }
            else {
                pathItems = new String[paths.size()];
                // toArray fills the pre-sized array in place.
                paths.toArray(pathItems);
            }
            com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder dialogBuilder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(this.getContext());
            dialogBuilder.title = "Paths";
            dialogBuilder.setItems(pathItems, null);
            return dialogBuilder.create();
        }
    }

    /**
     * Usage-access prompt built from the same tip layout; newInstance stores CLOSE_TO_CLEAN, which
     * onCreateDialog hands to the not-now listener.
     */
    public static class UsageAccessDialog extends com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment<ScanJunkActivity> {
        public static final int DEFAULT_FLAG = 0;

        public UsageAccessDialog() {
        }

        public static UsageAccessDialog newInstance(boolean closeToClean) {
            UsageAccessDialog dialog = new UsageAccessDialog();
            Bundle args = new Bundle();
            args.putBoolean("CLOSE_TO_CLEAN", closeToClean);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(this.getContext(), R.layout.dialog_common_tip, null);
            view.findViewById(R.id.v_app_icon_line).setVisibility(View.GONE);
            ImageView imageView = (ImageView)view.findViewById(R.id.iv_tip);
            imageView.setImageResource(R.drawable.img_vector_grant_permission);
            ((ImageView)view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon)).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_desc)).setText(R.string.text_grant_permission_to_find_cache_up_to_gb);
            // Without arguments, or without the key, closeToClean defaults to false.
            boolean closeToClean = this.getArguments() != null && this.getArguments().getBoolean("CLOSE_TO_CLEAN", false);
            Button button = view.findViewById(R.id.btn_negative);
            button.setText(R.string.not_now);
            button.setOnClickListener(new DialogCancelListener(this, closeToClean));
            Button grantButton = view.findViewById(R.id.btn_positive);
            grantButton.setText(R.string.grant);
            grantButton.setOnClickListener(new ActionClickListener2(this, 15));
            com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder dialogBuilder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(this.getContext());
            dialogBuilder.titleVisibility = 8;
            dialogBuilder.customView = view;
            return dialogBuilder.create();
        }
    }

}
