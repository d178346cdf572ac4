/*
 * Runs a screen that lists large files found by a scan, filters them by type, size and age, and
 * deletes the ones the user selects. onCreate wires the views and a selection-mode adapter, then
 * asks for storage permission. Once permission is granted, the presenter starts a scan with the
 * current size and type filters and reports back through onScanComplete or onScanInterrupted. The
 * first result plays the scan animation for a minimum time before switching panels, while every
 * result refills the adapter. Selection changes feed updateDeleteButton, and both deleting and
 * leaving the screen show an interstitial ad first.
 */
package fancy.lib.bigfiles.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.manager.DialogActionListener;

import callbacks.ActivityCallbacks;

import app.media.CallbackDispatcher;

import ads.InterstitialAdHelper;

import ads.AdType;

import bigfilesadapter.BigFilesAdapter;

import bigfilescontract.BigFilesListController;
import bigfilescontract.BigFilesView;

import app.callback.MultiActionCallback;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.debug.DialogClickHandler;

import app.ui2.ConfirmDialogClickListener;
import app.ui2.MultiTypeClickListener;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.bigfiles.ui.presenter.ScanBigFilesPresenter;
import fancy.lib.common.ui.view.ScanAnimationView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.FileSizeFormatter;

import app.handlers.ActionClickListener;
import app.handlers.ClickDispatcher;
import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import listeners.DialogButtonClickListener;

import logging.Logger;

import mvp.PresenterBinding;

import app.permission.ui.StoragePermissionActivity;

import runnables.DelayedRunnable;

import common.selection.SelectableAdapter;

import app.permissionguide.dispatch.BackgroundTaskRunner;

import format.JunkSizeFormatter;

@PresenterBinding(ScanBigFilesPresenter.class)
public class ScanBigFilesActivity extends StoragePermissionActivity<BigFilesListController> implements BigFilesView, ActivityCallbacks {
    public static final Logger LOG = new Logger("ScanBigFilesActivity");
    public BigFilesAdapter adapter;
    public Button deleteButton;
    public ThinkRecyclerView fileRecyclerView;
    public Handler handler;
    public View preparingView;
    public ScanAnimationView scanAnimationView;
    /**
     * Chooses the visible panel: 1 shows the preparing animation, 2 stops it with the list hidden,
     * and any other value shows the list; it starts at 0.
     */
    public int scanState;
    public View scanningView;
    /**
     * Passed with typeFilter to the presenter when a scan starts.
     */
    public int sizeFilter;
    public TextView sizeText;
    /**
     * True until the first scan result; while it holds, onScanInterrupted can show the preparing
     * state, and it limits the timed transition in onScanComplete to one run.
     */
    public boolean shouldShowScanComplete;
    public TextView timeText;
    public int typeFilter;
    public TextView typeText;

    /**
     * Asks the user to confirm deleting the selected files, with a red delete button and a gray
     * cancel button.
     */
    public static final class ConfirmDeleteDialog extends ThinkDialogFragment.ActivityDialogFragment<ScanBigFilesActivity> {
        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.app_name);
            builder.message = Html.fromHtml(getString(R.string.text_confirm_delete_files));
            builder.setPositiveButton(R.string.delete, new ConfirmDialogClickListener(this, 3), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Button colors are set after super.onStart has shown the dialog, because the buttons
            // exist only then; -1 and -2 are the positive and negative button ids, and a detached
            // fragment with no context keeps the default colors.
            Context context = getContext();
            if (context == null) {
                return;
            }
            ((AlertDialog) getDialog()).getButton(-1).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.th_text_red));
            ((AlertDialog) getDialog()).getButton(-2).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.th_text_gray));
        }
    }

    public static class FilterDialog extends ThinkDialogFragment.ActivityDialogFragment<ScanBigFilesActivity> {
        public static final int DEFAULT_CODE = 0;

        /**
         * Builds a dialog for one filter kind, read back from filter_type: 0 type, 1 size, 2 age.
         */
        public static FilterDialog newInstance(int filterType) {
            FilterDialog filterDialog = new FilterDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("filter_type", filterType);
            filterDialog.setArguments(bundle);
            return filterDialog;
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // Each values array runs parallel to its names array, so the tapped row index picks
            // the code: the second type row, APK, passes 6, not 1.
            int[] typeValues = {0, 6, 3, 1, 2, 4, 5, 7};
            int[] sizeValues = {0, 1, 2, 3, 4};
            int[] timeValues = {0, 1, 2, 3, 4, 5};
            String[] typeNames = {getString(R.string.text_all_types), getString(R.string.apk), getString(R.string.audio), getString(R.string.image), getString(R.string.video), getString(R.string.document), getString(R.string.archives), getString(R.string.text_other_types)};
            String[] sizeNames = {getString(R.string.text_larger_than_10MB), getString(R.string.text_larger_than_50MB), getString(R.string.text_larger_than_100MB), getString(R.string.text_larger_than_500MB), getString(R.string.text_larger_than_1GB)};
            String[] timeNames = {getString(R.string.text_all_time), getString(R.string.text_longer_than_1week), getString(R.string.text_longer_than_1month), getString(R.string.text_longer_than_3month), getString(R.string.text_longer_than_6month), getString(R.string.text_longer_than_1year)};
            int filterType = getArguments().getInt("filter_type");
            String string = getString(R.string.type);
            ScanBigFilesActivity scanBigFilesActivity = (ScanBigFilesActivity) getActivity();
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            // Any other filter_type gives a dialog with the type title and no items.
            if (filterType == 0) {
                string = getString(R.string.type);
                builder.setItems(typeNames, new MultiTypeClickListener(2, scanBigFilesActivity, typeValues));
            } else if (filterType == 1) {
                string = getString(R.string.text_larger_than);
                builder.setItems(sizeNames, new DialogClickHandler(scanBigFilesActivity, sizeValues, 1));
            } else if (filterType == 2) {
                string = getString(R.string.text_older_than);
                builder.setItems(timeNames, new DialogActionListener(1, scanBigFilesActivity, timeValues));
            }
            builder.title = string;
            return builder.create();
        }
    }

    public static final class FileInfoDialog extends ThinkDialogFragment.ActivityDialogFragment<ScanBigFilesActivity> {
        public FileInfo fileInfo;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // The file arrives under key_file_info, as put there by adapterCallback; without
            // arguments fileInfo stays null and the title lookup below throws.
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.fileInfo = (FileInfo) arguments.getParcelable("key_file_info");
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.title = this.fileInfo.getDisplayName();
            // The message joins the formatted modification date and the file size.
            builder.message = getString(R.string.text_big_file_info, JunkSizeFormatter.formatDate(getActivity(), this.fileInfo.lastModified), FileSizeFormatter.formatSize(1, this.fileInfo.size));
            builder.setPositiveButton(R.string.view, new com.facebook.login.e_2(this, 3), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = getContext();
            if (context == null) {
                return;
            }
            ((AlertDialog) getDialog()).getButton(-2).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.th_text_gray));
        }
    }

    public static final class ToggleSelectDialog extends ThinkDialogFragment.ActivityDialogFragment<ScanBigFilesActivity> {
        public static final int DEFAULT_CODE = 0;
        public int adapterPosition;
        public FileInfo fileInfo;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // The file and its list position must both be in the arguments, since the title below
            // reads fileInfo.
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.fileInfo = (FileInfo) arguments.getParcelable("key_file_info");
                this.adapterPosition = arguments.getInt("key_adapter_position");
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.title = this.fileInfo.getDisplayName();
            builder.message = getString(R.string.text_confirm_toggle_delete);
            builder.setPositiveButton(R.string.select, new DialogButtonClickListener(this, 4), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = getContext();
            if (context == null) {
                return;
            }
            ((AlertDialog) getDialog()).getButton(-2).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.th_text_gray));
        }
    }

    public ScanBigFilesActivity() {
        // shouldShowScanComplete starts true so the first scan result runs the timed panel
        // transition.
        this.typeFilter = 0;
        this.sizeFilter = 0;
        this.shouldShowScanComplete = true;
    }

    @Override
    public final void onFilesDeleted() {
        BigFilesAdapter bigFilesAdapter = this.adapter;
        ArrayList displayedFiles = bigFilesAdapter.displayedFiles;
        HashSet selectedFiles = bigFilesAdapter.selectedFiles;
        // removeAll matches by equals, which FileInfo leaves as identity, so only the instances
        // held in the selection leave each list; these removals must come before the selection is
        // cleared.
        if (displayedFiles != null && !displayedFiles.isEmpty()) {
            bigFilesAdapter.displayedFiles.removeAll(selectedFiles);
        }
        List<FileInfo> allFiles = bigFilesAdapter.allFiles;
        if (allFiles != null && !allFiles.isEmpty()) {
            bigFilesAdapter.allFiles.removeAll(selectedFiles);
        }
        // With the selection now empty, updateDeleteButton disables the button.
        selectedFiles.clear();
        this.adapter.notifyDataSetChanged();
        updateDeleteButton();
        // The interstitial follows only after the list is already updated.
        InterstitialAdHelper.showInterstitialAd(this, "I_BigFiles", new CallbackDispatcher(22));
    }

    @Override
    public final void onScanComplete(List<FileInfo> list) {
        // Only the first result drives the panel transition; any later result just refreshes the
        // list.
        if (this.shouldShowScanComplete) {
            LOG.debug("==> showScanComplete");
            // The scan animation stays on screen for at least four seconds.
            long elapsed = SystemClock.elapsedRealtime() - startTimeMillis;
            // Both branches space their two steps 200 ms apart: with elapsed 1500 they run at 2500
            // and 2700 ms, which is 4000 and 4200 ms after the start; with elapsed 5000 state 2 is
            // set at once and the next step follows 200 ms later.
            long remaining = 4000L - elapsed;
            if (remaining <= 0) {
                setScanState(2);
                this.handler.postDelayed(new DelayedRunnable(this, 23), 200L);
            } else {
                this.handler.postDelayed(new com.vungle.ads.b_2(this, 9), remaining);
                this.handler.postDelayed(new BackgroundTaskRunner(this, 15), 4200L - elapsed);
            }
            this.shouldShowScanComplete = false;
        }
        BigFilesAdapter bigFilesAdapter = this.adapter;
        bigFilesAdapter.allFiles = list;
        // displayedFiles is a separate copy, so the display mode is applied to it while allFiles
        // keeps the full result.
        bigFilesAdapter.displayedFiles = new ArrayList<>(bigFilesAdapter.allFiles);
        // The adapter's current display mode is re-applied to the new data.
        bigFilesAdapter.updateDisplayedFiles(bigFilesAdapter.displayMode);
        this.adapter.notifyDataSetChanged();
        updateDeleteButton();
    }

    @Override
    public final void onScanInterrupted() {
        // Ignored while finishing or once the first result has arrived; otherwise the preparing
        // animation is shown.
        if (isFinishing() || !this.shouldShowScanComplete) {
            return;
        }
        setScanState(1);
    }

    public final void setScanState(int state) {
        // Repeating the current state does nothing, so the animation is not restarted.
        if (this.scanState == state) {
            return;
        }
        this.scanState = state;
        if (state == 1) {
            this.preparingView.setVisibility(View.VISIBLE);
            this.scanningView.setVisibility(View.GONE);
            this.scanAnimationView.startScanAnimation();
        } else {
            // Any value other than 1 and 2 reveals the list and the delete button.
            if (state != 2) {
                this.preparingView.setVisibility(View.GONE);
                this.scanningView.setVisibility(View.VISIBLE);
                this.deleteButton.setVisibility(View.VISIBLE);
                this.fileRecyclerView.setVisibility(View.VISIBLE);
                return;
            }
            this.scanAnimationView.stopScanAnimation();
            this.scanAnimationView.getClass();
            this.preparingView.setVisibility(View.GONE);
            this.scanningView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden list and button taking up their space.
            this.deleteButton.setVisibility(View.INVISIBLE);
            this.fileRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_big_files);
        // Preloading lets the interstitial be ready for the delete and exit paths.
        com.velvotra.core.AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_BigFiles");
        ArrayList<TitleBar.MenuItem2> arrayList = new ArrayList<>();
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_big_files);
        configure.setBackClickListener(new SecurityQuestionBackListener(this, 18));
        titleBar.menuItems = arrayList;
        configure.apply();
        this.preparingView = findViewById(R.id.rl_preparing);
        this.scanningView = findViewById(R.id.v_scan);
        this.scanAnimationView = (ScanAnimationView) findViewById(R.id.preparing_scan_view);
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_files);
        this.fileRecyclerView = thinkRecyclerView;
        thinkRecyclerView.setHasFixedSize(true);
        // 1 is the vertical orientation, not reversed.
        this.fileRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        LinearLayout typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        LinearLayout sizeLayout = (LinearLayout) findViewById(R.id.ll_size);
        LinearLayout timeLayout = (LinearLayout) findViewById(R.id.ll_time);
        this.typeText = (TextView) findViewById(R.id.tv_type);
        this.sizeText = (TextView) findViewById(R.id.tv_size);
        this.timeText = (TextView) findViewById(R.id.tv_time);
        typeLayout.setOnClickListener(new ClickDispatcher(this, 19));
        sizeLayout.setOnClickListener(new ActionClickListener(this, 12));
        timeLayout.setOnClickListener(new k9_2(this, 11));
        JunkSizeFormatter.configureRecyclerView(this.fileRecyclerView, true, null);
        Button button = (Button) findViewById(R.id.btn_delete);
        this.deleteButton = button;
        // Stays disabled until the selection has a positive total size.
        button.setEnabled(false);
        this.deleteButton.setOnClickListener(new ClickListener(this, 19));
        BigFilesAdapter bigFilesAdapter = new BigFilesAdapter(this);
        this.adapter = bigFilesAdapter;
        // Switches the new adapter into selection mode, notifying any selection listener it
        // already holds, before this activity's listeners are attached.
        if (!bigFilesAdapter.selectionMode) {
            bigFilesAdapter.selectionMode = true;
            SelectableAdapter.SelectionListener selectionListener = bigFilesAdapter.selectionListener;
            if (selectionListener != null) {
                selectionListener.onSelectionModeChanged();
            }
        }
        this.adapter.adapterListener = this.adapterCallback;
        this.adapter.selectionListener = this.itemListener;
        this.fileRecyclerView.setAdapter(this.adapter);
        this.fileRecyclerView.setEmptyViewAndAdapter(findViewById(R.id.tv_empty_view), this.adapter);
        // The delayed panel steps from onScanComplete run on this main-thread handler.
        this.handler = new Handler(Looper.getMainLooper());
        // Requested only after the views and adapter exist, since a grant starts the scan whose
        // results fill them.
        requestStoragePermission();
        // Only on a fresh start, not on recreation, the visit flag and its time are saved in the
        // big_files preferences.
        if (bundle == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("big_files", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("has_entered_big_files", true);
                editor.apply();
            }
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences2 = getSharedPreferences("big_files", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (editor2 != null) {
                editor2.putLong("last_entered_big_files_time", currentTimeMillis);
                editor2.apply();
            }
        }
    }

    @Override
    public final int getPermissionRequestCode() {
        // The title's string resource id serves as the permission request code.
        return R.string.title_big_files;
    }

    /**
     * The scan uses the size and type filters held at this moment.
     */
    @Override
    public final void onStoragePermissionGranted() {
        ((BigFilesListController) this.presenterHolder.getPresenter()).startScan(this.sizeFilter, this.typeFilter);
    }

    /**
     * A denial starts no scan, so the screen keeps its initial state.
     */
    @Override
    public final void onStoragePermissionDenied() {
    }

    public final void updateDeleteButton() {
        BigFilesAdapter bigFilesAdapter = this.adapter;
        long totalSelectedFilesSize;
        // With no displayed list the total is 0; otherwise it sums the selected sizes, so picking
        // 3 MB and 2 MB files enables a button labeled with 5 MB, while selecting only empty files
        // keeps it disabled.
        if (bigFilesAdapter.displayedFiles == null) {
            totalSelectedFilesSize = 0;
        } else {
            totalSelectedFilesSize = 0;
            for (FileInfo fileInfo : (HashSet<FileInfo>) bigFilesAdapter.selectedFiles) {
                totalSelectedFilesSize += fileInfo.size;
            }
        }
        if (totalSelectedFilesSize <= 0) {
            this.deleteButton.setEnabled(false);
            this.deleteButton.setText(getString(R.string.delete));
        } else {
            this.deleteButton.setEnabled(true);
            this.deleteButton.setText(getString(R.string.text_btn_delete_size, FileSizeFormatter.formatSize(1, totalSelectedFilesSize)));
        }
    }

    @Override
    public final void finish() {
        // Closing waits behind an interstitial; finishActivity runs whether the ad closes or fails
        // to show.
        InterstitialAdHelper.showInterstitialAd(this, "I_BigFiles", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                ScanBigFilesActivity.this.finishActivity();
            }

            @Override
            public final void onAdShowFailed(Activity activity, String placement) {
                ScanBigFilesActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final String getFinishAdPlacement() {
        return null;
    }

    @Override
    public final void onDelayedResume() {
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return null;
    }

    /**
     * Tapping a file opens FileInfoDialog with the file parceled under key_file_info, the key the
     * dialog reads back.
     */
    public final BigFilesAdapter.BigFilesAdapterListener adapterCallback = new BigFilesAdapter.BigFilesAdapterListener() {
        @Override
        public final void onFileClicked(BigFilesAdapter adapter, int position, FileInfo file) {
            FileInfoDialog dialog = new FileInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_file_info", file);
            dialog.setArguments(bundle);
            dialog.showSafely(ScanBigFilesActivity.this, "FileInfoDialogFragment");
        }
    };
    public final MultiActionCallback itemListener = new MultiActionCallback(this, 24);
}
