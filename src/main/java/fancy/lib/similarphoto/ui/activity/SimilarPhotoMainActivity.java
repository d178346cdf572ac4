/*
 * Screen that scans for groups of similar photos, shows them in a grid and lets the user pick and
 * clean them. On a fresh start it asks for storage permission, and a grant tells the presenter to
 * start the scan. The presenter then drives the view through showScanningState, the progress
 * methods and showScanResult. Selection changes come back from the adapter to update the clean
 * button. Tapping a photo stores its group in photoData, which the PhotoViewFragment data source
 * reads. Cleaning runs under a progress dialog found by a shared tag, and finishing the screen
 * first shows an interstitial ad.
 */
package fancy.lib.similarphoto.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velvotra.core.AdsManager;
import com.applovin.impl.k9_2;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.MultiActionDialogClickListener;
import app.telsara.MultiPurposeClickListener;
import app.handlers.ActionClickListener2;
import app.core.AppPreferences;
import app.permission.ui.StoragePermissionActivity;
import app.photo.PhotoViewFragment;
import app.ui.clicklisteners.ScreenshotActionClickListener;
import app.ui.listener.ClickDispatcher;
import app.ui.similarphoto.SimilarPhotoSpanSizeLookup;

import jalrivia.model.PhotoGroup;
import wu.PhotoItem;

import fancy.lib.common.ui.view.ScanAnimationView;
import fancy.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import adapter.SimilarPhotoAdapter;

import contract.SimilarPhotoCleanPresenter;
import contract.SimilarPhotoMainView;

import callbacks.ActivityCallbacks;

import ads.AdType;

import mvp.PresenterBinding;

import permissionmanager.ui.ActionHandler;

import ads.InterstitialAdHelper;

import utils.FileSizeFormatter;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(SimilarPhotoMainPresenter.class)
public class SimilarPhotoMainActivity extends StoragePermissionActivity<SimilarPhotoCleanPresenter> implements SimilarPhotoMainView, PhotoViewFragment.AdapterProvider, ActivityCallbacks {

    public final static int DEFAULT_POSITION = 0;

    /**
     * Created in onCreate; the view callbacks below assume it already exists.
     */
    public SimilarPhotoAdapter adapter;
    public GridLayoutManager layoutManager;
    public CheckBox keepBestCheckBox;
    public ProgressBar loadingProgressBar;
    public Button cleanButton;
    public ScanAnimationView scanAnimationView;
    public TextView preparingDescView;
    public View bottomBar;
    public View emptyView;
    public View preparingLayout;
    /**
     * Set from elapsedRealtime when a scan starts, and used only for the debug timing toast.
     */
    public long scanStartTime;
    /**
     * The group last tapped in the grid. It stays null until onPhotoClick runs, and the viewer
     * data source reads it.
     */
    public PhotoGroup photoData;

    public final SimilarPhotoAdapter.AdapterListener adapterListener = new SimilarPhotoAdapter.AdapterListener() {
        // The clean button shows the size and count of the selection, and needs one.
        @Override
        public void onSelectionChanged(int count, long size) {
            if (cleanButton != null) {
                cleanButton.setEnabled(count > 0);
                // For example, 3 selected photos enable the button and fill count and formatted
                // size into btn_clean_size_and_count. A count of 0 disables it and shows the plain
                // clean label.
                cleanButton.setText(count > 0 ? getString(R.string.btn_clean_size_and_count, FileSizeFormatter.formatSize(1, size), count)
                        : getString(R.string.clean));
            }
        }

        // The viewer pages through the tapped photo's group.
        @Override
        public void onPhotoClick(PhotoGroup group, int index) {
            photoData = group;
            PhotoViewFragment.show(SimilarPhotoMainActivity.this, index, null);
        }
    };

    /**
     * Posted with an 8000 ms delay when a scan starts and removed when it stops, so the
     * description appears only if scanning lasts longer than 8 seconds.
     */
    public final Runnable showDescRunnable = new Runnable() {
        @Override
        public void run() {
            preparingDescView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Feeds the photo viewer from photoData. Only getCount checks for null; the other methods need
     * onPhotoClick to have set the group before the viewer opens.
     */
    public final PhotoViewFragment.PhotoDataSource photoSelectionCallbacks = new PhotoViewFragment.PhotoDataSource() {
        @Override
        public int getCount() {
            return photoData == null ? 0 : photoData.getItemCount();
        }

        @Override
        public int getSelectedCount() {
            return photoData.selectedPhotos.size();
        }

        @Override
        public void bindPhoto(PhotoView view, int position) {
            PhotoItem photoFile = photoData.photos.get(position);
            Glide.with(view.getContext())
                    .load(photoFile.source)
                    .into(view);
        }

        @Override
        public PhotoViewFragment.PhotoInfo getPhotoInfo(int position) {
            return photoData.photos.get(position);
        }

        @Override
        public void setSelected(int position, boolean selected) {
            if (selected) {
                // Selection is kept as the group's selectedPhotos collection, so adding and
                // removing go by the photo object at that position.
                photoData.selectedPhotos.add(photoData.photos.get(position));
            } else {
                photoData.selectedPhotos.remove(photoData.photos.get(position));
            }
        }

        @Override
        public boolean isSelectable(int position) {
            return photoData.getBestPhoto().equals(photoData.photos.get(position));
        }

        @Override
        public boolean isSelected(int position) {
            return photoData.selectedPhotos.contains(photoData.photos.get(position));
        }

        @Override
        public void notifyDataChanged() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_similar_photo_main);
        // Uses the same interstitial placement name that finish() later shows.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_TR_SimilarPhotos");
        // The first setup has no recycle-bin menu item; onScanStopped rebuilds the title bar with
        // it.
        setupTitleBar(false);

        preparingLayout = findViewById(R.id.rl_preparing);
        scanAnimationView = preparingLayout.findViewById(R.id.preparing_scan_view);
        preparingDescView = preparingLayout.findViewById(R.id.tv_preparing_desc);

        ThinkRecyclerView photoRecyclerView = findViewById(R.id.rv_photos);
        photoRecyclerView.setHasFixedSize(true);
        // With no item animator, the many notifyDataSetChanged calls redraw the grid without
        // change animations.
        photoRecyclerView.setItemAnimator(null);
        // Roughly one column per 140 dp, never fewer than 3. A 400 dp screen gives 400/140 = 2,
        // raised to 3; a 720 dp screen gives 5.
        int spanCount = Math.max(3, (int) ScreenUtils.getScreenWidthDp(this) / 140);
        layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new SimilarPhotoSpanSizeLookup(this));
        photoRecyclerView.setLayoutManager(layoutManager);
        adapter = new SimilarPhotoAdapter();
        // The listener is attached before the adapter is set, so the first selection change
        // already reaches the clean button.
        adapter.listener = adapterListener;
        photoRecyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.v_empty_view);
        emptyView.findViewById(R.id.tv_clean_other_junk).setOnClickListener(new ScreenshotActionClickListener(this, 4));

        loadingProgressBar = findViewById(R.id.cpb_loading);
        loadingProgressBar.setIndeterminate(true);

        bottomBar = findViewById(R.id.v_bottom_bar);
        keepBestCheckBox = bottomBar.findViewById(R.id.cb_keep_best);
        bottomBar.findViewById(R.id.v_keep_best_area).setOnClickListener(new MultiPurposeClickListener(this, 12));
        cleanButton = bottomBar.findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new ActionClickListener2(this, 29));

        // Permission is requested only on first creation. After a recreation no new request is
        // made, so onStoragePermissionGranted does not start another scan from here.
        if (savedInstanceState == null) {
            requestStoragePermission();
        }

        long now = System.currentTimeMillis();

        SharedPreferences sharedPreferences = getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        // Each entry is recorded under last_entered_similar_photos_time; when the preferences
        // object is null the write is skipped.
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("last_entered_similar_photos_time", now);
            editor.apply();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (layoutManager != null) {
            // Uses the same span formula as onCreate, so a rotation or resize changes the column
            // count without rebuilding the adapter.
            int spanCount = Math.max(3, (int) ScreenUtils.getScreenWidthDp(this) / 140);
            layoutManager.setSpanCount(spanCount);
        }
    }

    /** Called when the user leaves for another cleaning feature from the empty view. */
    public void onLeaveToOtherFeature() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showScanningState() {
        preparingLayout.setVisibility(View.VISIBLE);
        scanAnimationView.startScanAnimation();
        preparingDescView.postDelayed(showDescRunnable, 8000);
        // The bottom bar stays hidden for the whole scan; only a non-empty result or a clean
        // result shows it again.
        bottomBar.setVisibility(View.GONE);
        scanStartTime = SystemClock.elapsedRealtime();

        SimilarPhotoAdapter.HeaderInfo headerInfo = new SimilarPhotoAdapter.HeaderInfo();
        headerInfo.showProgress = true;
        headerInfo.progress = 0;
        // Resets the header to a visible progress of 0 before the presenter sends any updates.
        adapter.updateHeader(headerInfo);
        adapter.scanning = true;
    }

    @Override
    public void onScanStopped() {
        // Stops the animation and cancels the pending description, then rebuilds the title bar
        // with the recycle-bin menu item.
        scanAnimationView.stopScanAnimation();
        preparingDescView.removeCallbacks(showDescRunnable);
        preparingLayout.setVisibility(View.GONE);
        setupTitleBar(true);
    }

    @Override
    public void showScanResult(long totalSize, List groups) {
        // Repeats the stop steps of onScanStopped but leaves the title bar unchanged.
        scanAnimationView.stopScanAnimation();
        preparingDescView.removeCallbacks(showDescRunnable);
        preparingLayout.setVisibility(View.GONE);

        loadingProgressBar.setVisibility(View.GONE);

        // With no groups, only the total size goes to the adapter and the empty view appears; the
        // bottom bar stays hidden from showScanningState.
        if (groups.isEmpty()) {
            adapter.setTotalSize(totalSize);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setGroups(groups);
            adapter.setTotalSize(totalSize);
            // Everything except each group's best photo starts out selected, and the keep-best
            // checkbox is checked to match.
            adapter.selectAllExceptBest();
            adapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.VISIBLE);
            keepBestCheckBox.setChecked(true);
        }

        if (AppPreferences.isDebugEnabled(this)) {
            // Integer division truncates, so 12,900 ms shows as 12s.
            long totalTimeSeconds = (SystemClock.elapsedRealtime() - scanStartTime) / 1000;
            Toast.makeText(this, "Find Complete, " + totalTimeSeconds + "s", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showSimilarPhotos(List<PhotoGroup> groups) {
        loadingProgressBar.setVisibility(View.GONE);

        adapter.setGroups(groups);
    }

    @Override
    public void updateScanProgress(int groupCount, int progress) {
        // groupCount must be nonzero. Multiplying before dividing keeps small ratios: progress 2
        // of 8 gives 200/8 = 25, while dividing first would give 0.
        int progressPercent = progress * 100 / groupCount;
        SimilarPhotoAdapter.HeaderInfo headerInfo = new SimilarPhotoAdapter.HeaderInfo();
        headerInfo.showProgress = true;
        headerInfo.progress = progressPercent;
        adapter.updateHeader(headerInfo);
    }

    @Override
    public void showScanProgress(int progress) {
        SimilarPhotoAdapter.HeaderInfo headerInfo = new SimilarPhotoAdapter.HeaderInfo();
        headerInfo.showProgress = true;
        // Unlike updateScanProgress, the value goes to the header unchanged.
        headerInfo.progress = progress;
        adapter.updateHeader(headerInfo);
    }

    @Override
    public void showScanFinished() {
        onScanStopped();
    }

    @Override
    public void updateCleanProgress(int progress) {
        // Looks the dialog up by the tag given in showCleanProgressDialog; if it is not showing,
        // the update is dropped.
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("clean_photos_progress_dialog");
        if (progressDialogFragment != null) {
            progressDialogFragment.updateProgress(progress);
        }
    }

    @Override
    public void refreshPhotoList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCleanProgressDialog(int totalProgress, String filePath) {
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.title = context.getString(R.string.deleting);
        parameter.max = totalProgress;
        // For a total of 0 or less, indeterminate keeps the Parameter's own default.
        if (totalProgress > 0) {
            parameter.indeterminate = false;
        }
        parameter.id = filePath;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        // The parameter travels in the fragment arguments under the key "parameter", so the dialog
        // can read it again after recreation.
        bundle.putParcelable("parameter", parameter);
        progressDialogFragment.setArguments(bundle);
        progressDialogFragment.callback = null;
        // The tag must match the one used by updateCleanProgress and showCleanSuccess.
        progressDialogFragment.showSafely(this, "clean_photos_progress_dialog");
    }

    @Override
    public void showCleanSuccess(ArrayList groups, long sizeShouldClean, int groupCount) {
        // The progress dialog is closed before the grid is refreshed with the remaining groups.
        dismissDialogFragment("clean_photos_progress_dialog");

        if (groups.isEmpty()) {
            // When nothing is left, the adapter's groups are cleared, the empty view appears and
            // the clean bar is hidden.
            adapter.setGroups(null);
            adapter.setTotalSize(sizeShouldClean);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else {
            adapter.setGroups(groups);
            adapter.setTotalSize(sizeShouldClean);
            adapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.VISIBLE);
        }

        // The toast reports groupCount as given by the caller, whether or not any groups remain.
        Toast.makeText(this, getString(R.string.desc_clean_similar_photos_success, groupCount), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getFinishAdPlacement() {
        return null;
    }

    @Override
    public String getTaskResultAdPlacement() {
        return null;
    }

    @Override
    public void onDelayedResume() {

    }

    @Override
    public PhotoViewFragment.PhotoDataSource getPhotoSource() {
        return photoSelectionCallbacks;
    }

    @Override
    public int getPermissionRequestCode() {
        return R.string.title_similar_photos;
    }

    @Override
    public void onStoragePermissionGranted() {
        ((SimilarPhotoCleanPresenter) presenterHolder.getPresenter())
                .startScan();
    }

    @Override
    public void onStoragePermissionDenied() {

    }

    /**
     * Configures the title bar; the recycle bin menu item is added when
     * {@code noNeedFinishToCleanOtherJunk} is true.
     */
    public void setupTitleBar(boolean noNeedFinishToCleanOtherJunk) {
        // The menu list is built on every call, but only the true branch attaches it to the title
        // bar.
        ArrayList<TitleBar.MenuItem2> titleMenu = new ArrayList<>();
        titleMenu.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_recycle_bin), new TitleBar.TextHolder(R.string.recycle_bin), new ActionHandler(this, 3)));

        TitleBar titleBar = findViewById(R.id.title_bar);
        if (noNeedFinishToCleanOtherJunk) {
            TitleBar.Configure configure = titleBar.getConfigure();
            configure.setTitle(R.string.title_similar_photos);
            // Menu items are assigned before apply() so the rebuilt bar includes them.
            titleBar.menuItems = titleMenu;
            configure.setBackClickListener(new k9_2(this, 28));
            configure.apply();
        } else {
            TitleBar.Configure configure = titleBar.getConfigure();
            configure.setTitle(R.string.title_similar_photos);
            configure.setBackClickListener(new ClickDispatcher(this, 10));
            configure.apply();
        }
    }

    @Override
    public void finish() {
        // Every close path, including onLeaveToOtherFeature, goes through the interstitial.
        // finishActivity runs whether the ad closes or fails, so the screen always ends.
        InterstitialAdHelper.showAd(this, "I_TR_SimilarPhotos", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onAdClosed(Activity activity) {
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity, String message) {
                finishActivity();
            }
        });
    }

    /**
     * Confirmation dialog for a clean. It reads "count" and "size" from its arguments, which must
     * be present; a missing key reads as 0.
     */
    public static class ConfirmCleanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<SimilarPhotoMainActivity> {

        public final static int DEFAULT_COUNT = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle = getArguments();
            int count = bundle.getInt("count");
            long size = bundle.getLong("size");

            View dialogView = View.inflate(getContext(), R.layout.dialog_confirm_clean_similar_photos, null);
            TextView selectedCountTextView = dialogView.findViewById(R.id.tv_selected_count_desc);
            TextView totalSizeTextView = dialogView.findViewById(R.id.tv_total_size_desc);

            selectedCountTextView.setText(getString(R.string.desc_selected_photos_count, count));
            // The size uses the same formatter and first argument as the clean button, so both
            // show the same figure.
            totalSizeTextView.setText(getString(R.string.desc_total_size_of_photos, FileSizeFormatter.formatSize(1, size)));

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_clean);
            builder.customView = dialogView;
            // The arguments bundle is handed to the positive-button listener along with the
            // fragment.
            builder.setPositiveButton(R.string.clean, new MultiActionDialogClickListener(this, bundle, 2), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

}
