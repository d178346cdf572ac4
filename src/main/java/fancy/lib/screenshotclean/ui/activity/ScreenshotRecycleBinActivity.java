/*
 * Shows the screenshots held in the recycle bin as a grid under full-width group rows and lets the
 * user restore or delete the selected ones. Once storage permission is granted, it asks the
 * presenter to refresh. showRecycleBin hands the groups to the adapter and flattens their
 * screenshots into the adapter's items, which the photo viewer source indexes. Restoring and
 * deleting share one progress dialog under DIALOG_PROGRESS, which onProgress or updateItem
 * advances and onRestoreComplete or onDeleteComplete closes; both of those then refresh. A restore
 * also sets RESULT_OK for the calling screen.
 */
package fancy.lib.screenshotclean.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.RecycleBinPaths;
import app.handlers.ActionClickListener;
import app.permission.ui.StoragePermissionActivity;
import app.photo.PhotoViewFragment;
import app.screenshot.RecycleBinView;
import app.screenshot.adapter.RecycleBinAdapter;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.PresenterBinding;
import screenshotgroup.RecycleBinGroup;
import nv.ScreenshotRecycleBinPresenterContract;
import nv.ScreenshotRecycleBinViewContract;
import utils.ScreenUtils;

/**
 * The screenshot recycle bin: binned screenshots grouped by days left, to restore or delete.
 */
@PresenterBinding(ScreenshotRecycleBinPresenter.class)
public class ScreenshotRecycleBinActivity extends StoragePermissionActivity<ScreenshotRecycleBinPresenterContract> implements RecycleBinView, PhotoViewFragment.AdapterProvider {
    public static final String TAG = "ScreenshotRecycleBinActivity";
    /**
     * Tag and id of the single progress dialog used for both restoring and deleting;
     * showProgressDialog, onProgress and both completion methods find it by this tag.
     */
    public static final String DIALOG_PROGRESS = "screenshot_recycle_bin_progress_dialog";

    /**
     * Holds the groups and the flat items list; photoSource indexes items, so showRecycleBin
     * rebuilds both together.
     */
    public RecycleBinAdapter adapter;
    public GridLayoutManager layoutManager;
    public Button restoreButton;
    public Button deleteButton;
    public View emptyView;

    public final AdapterSelectionListener selectionListener = new AdapterSelectionListener();
    public final AdapterListener adapterListener = new AdapterListener();

    /** Hears taps on a binned screenshot; the adapter reaches the screen through outer. */
    public final class AdapterListener implements RecycleBinAdapter.Listener {
        public final ScreenshotRecycleBinActivity outer = ScreenshotRecycleBinActivity.this;
    }

    /** Tells the screen that the selection changed; the adapter reaches the screen through outer. */
    public final class AdapterSelectionListener implements RecycleBinAdapter.RecycleBinSelectionListener {
        public final ScreenshotRecycleBinActivity outer = ScreenshotRecycleBinActivity.this;
    }

    /** Shows the binned screenshots in the photo viewer, in list order, with their original paths. */
    public final PhotoViewFragment.PhotoDataSource photoSource = new PhotoViewFragment.PhotoDataSource() {
        @Override
        public int getCount() {
            return adapter.items.size();
        }

        @Override
        public void bindPhoto(PhotoView view, int index) {
            // Loads the file from the recycle bin folder by its kept file name, not from
            // originalPath, since the screenshot now lives in the bin.
            Glide.with(view.getContext())
                    .load(new File(RecycleBinPaths.getScreenshotRecycleBin(view.getContext()), ((RecycleBinScreenshot) adapter.items.get(index)).fileName))
                    .into(view);
        }

        @Override
        public PhotoViewFragment.PhotoInfo getPhotoInfo(int index) {
            RecycleBinScreenshot s = (RecycleBinScreenshot) adapter.items.get(index);
            // Arguments follow RecycleBinPhoto's constructor order: width, original path, file
            // name, height, id, timestamp, size, then date taken.
            return new RecycleBinPhoto(s.width, s.originalPath, s.fileName, s.height, s.id, s.timestamp, s.size, s.dateTaken);
        }

        @Override
        public int getSelectedCount() {
            return adapter.getSelectedScreenshots().size();
        }

        @Override
        public boolean isSelected(int index) {
            // Selection is checked against the adapter's list of selected screenshots.
            return adapter.getSelectedScreenshots().contains(adapter.items.get(index));
        }

        @Override
        public void notifyDataChanged() {
        }

        @Override
        public void setSelected(int index, boolean selected) {
            // Every group holding the screenshot is updated, then the grid and the selection state
            // are refreshed.
            RecycleBinScreenshot screenshot = (RecycleBinScreenshot) adapter.items.get(index);
            for (Object o : adapter.getGroups()) {
                RecycleBinGroup group = (RecycleBinGroup) o;
                if (group.screenshots.contains(screenshot)) {
                    if (selected) {
                        group.selected.add(screenshot);
                    } else {
                        group.selected.remove(screenshot);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            adapter.updateSelectionState();
        }
    };

    @Override
    public PhotoViewFragment.PhotoDataSource getPhotoSource() {
        return photoSource;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_recycle_bin);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.recycle_bin);
        configure.setBackClickListener(new ActionClickListener(this, 28));
        configure.apply();

        RecyclerView recyclerView = findViewById(R.id.rv_screenshots);
        recyclerView.setItemAnimator(null);
        // Integer division: a 411 dp wide screen gives 3 columns and an 800 dp one gives 6;
        // anything under 360 dp falls to the minimum of 3.
        int spanCount = Math.max(3, (int) ScreenUtils.getScreenWidthDp(this) / 120);
        layoutManager = new GridLayoutManager(this, spanCount);
        // Group rows (type 2) take the whole width, screenshots one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 2 ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecycleBinAdapter();
        adapter.selectionListener = selectionListener;
        adapter.listener = adapterListener;
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.v_empty_view);
        restoreButton = findViewById(R.id.btn_restore);
        // The selected list is read at click time and handed to the presenter.
        restoreButton.setOnClickListener(v -> ((ScreenshotRecycleBinPresenterContract) presenterHolder.getPresenter())
                .restoreItems(adapter.getSelectedScreenshots()));
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> ((ScreenshotRecycleBinPresenterContract) presenterHolder.getPresenter())
                .deleteItems(adapter.getSelectedScreenshots()));
        adapter.updateSelectionState();

        // Permission is asked only on first creation, not after a recreation.
        if (savedInstanceState == null) {
            requestStoragePermission();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRecycleBin(List groups) {
        // Groups go to the adapter first, then items is cleared and refilled with their
        // screenshots in group order, and only then is the grid redrawn, so both lists agree when
        // rows are bound.
        adapter.setGroups(groups, true);
        adapter.items.clear();
        for (Object group : groups) {
            adapter.items.addAll(((RecycleBinGroup) group).screenshots);
        }
        adapter.notifyDataSetChanged();
        adapter.updateSelectionState();
        // The empty view shows only when there are no groups.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRestoreCount(int count) {
        // Restoring and deleting share the same dialog and differ only in its title.
        showProgressDialog(R.string.restoring, count);
    }

    @Override
    public void setDeleteCount(int count) {
        showProgressDialog(R.string.deleting, count);
    }

    /**
     * A count of 0 or less makes the bar indeterminate; e.g. a count of 5 sets max 5, and
     * onProgress then moves it from 1 to 5.
     */
    public void showProgressDialog(int titleResId, int count) {
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.title = getString(titleResId);
        parameter.max = count;
        parameter.indeterminate = count <= 0;
        parameter.id = DIALOG_PROGRESS;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        dialog.setArguments(bundle);
        dialog.showSafely(this, DIALOG_PROGRESS);
    }

    @Override
    public void onProgress(int total, int index) {
        ProgressDialogFragment dialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(DIALOG_PROGRESS);
        if (dialog != null) {
            // Zero-based index, so index 0 shows 1; total is not used.
            dialog.updateProgress(index + 1);
        }
    }

    @Override
    public void updateItem(Integer index) {
        // A null index is treated as 0, so the bar shows 1; the total passed on is 0, which
        // onProgress ignores.
        onProgress(0, index == null ? 0 : index);
    }

    @Override
    public void showResult(Integer total) {
        // Routes to onRestoreComplete, so this result sets RESULT_OK and shows the restored toast;
        // null counts as 0.
        onRestoreComplete(total == null ? 0 : total);
    }

    @Override
    public void onRestoreComplete(int count) {
        dismissDialogFragment(DIALOG_PROGRESS);
        // The screenshot list reloads when it gets this result back.
        setResult(RESULT_OK);
        Toast.makeText(this, getString(R.string.toast_screenshots_restored, count), Toast.LENGTH_SHORT).show();
        ((ScreenshotRecycleBinPresenterContract) presenterHolder.getPresenter()).refresh();
    }

    @Override
    public void onDeleteComplete(int count) {
        // Unlike a restore, a delete sets no result and shows no toast; it only closes the dialog
        // and reloads.
        dismissDialogFragment(DIALOG_PROGRESS);
        ((ScreenshotRecycleBinPresenterContract) presenterHolder.getPresenter()).refresh();
    }

    @Override
    public int getPermissionRequestCode() {
        // The title string's resource id serves as the request code.
        return R.string.recycle_bin;
    }

    /**
     * Loading starts only once permission is granted.
     */
    @Override
    public void onStoragePermissionGranted() {
        ((ScreenshotRecycleBinPresenterContract) presenterHolder.getPresenter()).refresh();
    }

    @Override
    public void onStoragePermissionDenied() {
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
}
