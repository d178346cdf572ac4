/*
 * Shows the device's screenshots in a grid of day groups and moves the selected ones to the
 * recycle bin. The presenter's cleanAll runs after storage permission is granted, after a delete
 * and on return from the recycle bin. showScreenshots flattens the groups it is given into the
 * adapter's item list, and the photo viewer source indexes that same list. Selection lives in each
 * group's selected set, which the viewer source reads and changes. The clean button opens
 * ConfirmDeleteDialog with the selected count, and deletion progress comes through
 * setDeletingCount, onDeleteProgress and onDeleteComplete, which share one progress dialog found
 * by its tag.
 */
package fancy.lib.screenshotclean.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.TaggedCallback;
import app.dialog.ActionClickListener;
import app.permission.ui.StoragePermissionActivity;
import app.photo.PhotoViewFragment;
import app.screenshot.adapter.ScreenshotAdapter;
import app.ui.clicklisteners.AppActionClickListener;
import app.ui.clicklisteners.ScreenshotActionClickListener;
import app.ui.clicklisteners.ScreenshotGridSpanSizeLookup;
import app.ui.listener.ClickDispatcher;
import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.PresenterBinding;
import nv.ScreenshotMainPresenterContract;
import nv.ScreenshotMainViewContract;
import screenshotgroup.ScreenshotGroup;
import utils.FileSizeFormatter;
import utils.ScreenUtils;

/**
 * Lists the screenshots on the device by day; the selected ones go to the screenshot recycle bin.
 */
@PresenterBinding(ScreenshotMainPresenter.class)
public class ScreenshotMainActivity extends StoragePermissionActivity<ScreenshotMainPresenterContract> implements ScreenshotMainViewContract, PhotoViewFragment.AdapterProvider {
    public static final String TAG = "ScreenshotMainActivity";
    /**
     * Tag and parameter id of the deleting progress dialog: setDeletingCount shows it under this
     * tag, and onDeleteProgress and onDeleteComplete find it by the same tag.
     */
    public static final String DIALOG_DELETING = "delete_screenshots_progress_dialog";

    /**
     * Holds the flat items list and the groups; photoSource indexes items directly, so both must
     * be rebuilt together, as showScreenshots does.
     */
    public ScreenshotAdapter adapter;
    public GridLayoutManager layoutManager;
    public ImageCheckBox selectAllCheckBox;
    public Button cleanButton;
    public View bottomBar;
    public View emptyView;
    public View loadingView;

    public final AdapterSelectionListener selectionListener = new AdapterSelectionListener();
    public final AdapterListener adapterListener = new AdapterListener();

    /** Opens a tapped screenshot in the photo viewer; the adapter reaches the screen through outer. */
    public final class AdapterListener implements ScreenshotAdapter.Listener {
        public final ScreenshotMainActivity outer = ScreenshotMainActivity.this;
    }

    /** Tells the screen that the selection changed; the adapter reaches the screen through outer. */
    public final class AdapterSelectionListener implements ScreenshotAdapter.ScreenshotSelectionListener {
        public final ScreenshotMainActivity outer = ScreenshotMainActivity.this;
    }

    /** Shows the screenshots in the photo viewer, in list order, with their selection. */
    public final PhotoViewFragment.PhotoDataSource photoSource = new PhotoViewFragment.PhotoDataSource() {
        @Override
        public int getCount() {
            // Counts only screenshots, because showScreenshots fills items from the groups'
            // screenshots alone.
            return adapter.items.size();
        }

        @Override
        public void bindPhoto(PhotoView view, int index) {
            // Loads the image by its content Uri rather than by its file path.
            Glide.with(view.getContext()).load(((Screenshot) adapter.items.get(index)).uri).into(view);
        }

        @Override
        public PhotoViewFragment.PhotoInfo getPhotoInfo(int index) {
            // The screenshot is captured once, so the returned info keeps describing it even if
            // items is refilled later.
            Screenshot screenshot = (Screenshot) adapter.items.get(index);
            return new PhotoViewFragment.PhotoInfo() {
                @Override
                public String getDisplayName() {
                    // The display name is the last part of the path, e.g.
                    // /sdcard/Pictures/Screenshots/a.png gives a.png.
                    return new File(screenshot.path).getName();
                }

                @Override
                public long getLastModified() {
                    // Reports the time taken as the last-modified time.
                    return screenshot.dateTaken;
                }

                @Override
                public int getHeight() {
                    return screenshot.height;
                }

                @Override
                public String getPath() {
                    return screenshot.path;
                }

                @Override
                public long getSize() {
                    return screenshot.size;
                }

                @Override
                public int getWidth() {
                    return screenshot.width;
                }
            };
        }

        @Override
        public int getSelectedCount() {
            // The same count the confirm dialog shows.
            return adapter.getSelectedScreenshots().size();
        }

        @Override
        public boolean isSelected(int index) {
            // A screenshot counts as selected if any group's selected set holds it; the scan stops
            // at the first match and gives false when there are no groups.
            Object screenshot = adapter.items.get(index);
            for (Object group : adapter.groups) {
                if (((ScreenshotGroup) group).selected.contains(screenshot)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isSelectable(int index) {
            // Every screenshot can be picked in the viewer.
            return true;
        }

        // Does nothing, because setSelected already refreshes the adapter itself.
        @Override
        public void notifyDataChanged() {
        }

        @Override
        public void setSelected(int index, boolean selected) {
            // Updates every group that holds the screenshot, not just the first one.
            Screenshot screenshot = (Screenshot) adapter.items.get(index);
            for (Object o : adapter.groups) {
                ScreenshotGroup group = (ScreenshotGroup) o;
                if (group.screenshots.contains(screenshot)) {
                    if (selected) {
                        group.selected.add(screenshot);
                    } else {
                        group.selected.remove(screenshot);
                    }
                }
            }
            // Redraws the grid, then has the adapter recompute its selection state from the
            // changed groups.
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
        setContentView(R.layout.activity_screenshot_main);

        // The title bar gets a single menu item, the recycle bin.
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_recycle_bin),
                new TitleBar.TextHolder(R.string.recycle_bin), new TaggedCallback(this, 19)));
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.menuItems = menuItems;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_screenshot_clean);
        configure.setBackClickListener(new AppActionClickListener(this, 0));
        configure.apply();

        RecyclerView recyclerView = findViewById(R.id.rv_screenshots);
        // With no item animator, the whole-list refreshes from notifyDataSetChanged redraw without
        // animation.
        recyclerView.setItemAnimator(null);
        // Roughly one column per 120 dp of screen width, never fewer than 3.
        int spanCount = Math.max(3, (int) ScreenUtils.getScreenWidthDp(this) / 120);
        layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new ScreenshotGridSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ScreenshotAdapter();
        adapter.selectionListener = selectionListener;
        adapter.listener = adapterListener;
        recyclerView.setAdapter(adapter);

        loadingView = findViewById(R.id.cpb_loading);
        emptyView = findViewById(R.id.v_empty_view);
        emptyView.findViewById(R.id.tv_clean_other_junk).setOnClickListener(new ScreenshotActionClickListener(this, 0));
        bottomBar = findViewById(R.id.v_bottom_bar);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        findViewById(R.id.v_select_all_area).setOnClickListener(new ClickDispatcher(this, 4));
        cleanButton = findViewById(R.id.btn_clean);
        // The count in the confirm dialog is read at click time, not when the listener is set.
        cleanButton.setOnClickListener(v -> showConfirmDeleteDialog());

        // Permission is asked only on first creation; after a recreation the request is not
        // repeated.
        if (savedInstanceState == null) {
            requestStoragePermission();
        }
    }

    /**
     * Puts the current selected count in the "count" argument that ConfirmDeleteDialog reads, then
     * shows the dialog under the tag ConfirmDeleteDialog.
     */
    public void showConfirmDeleteDialog() {
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("count", adapter.getSelectedScreenshots().size());
        dialog.setArguments(bundle);
        dialog.showSafely(this, "ConfirmDeleteDialog");
    }

    /** Called when the user leaves for another cleaning feature from the empty view. */
    public void onLeaveToOtherFeature() {
        finish();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context that the view contract asks for.
        return this;
    }

    @Override
    public void onCleanStart() {
        // Only the spinner shows while the work runs; showScreenshots hides it again and chooses
        // between the empty view and the bottom bar.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showScreenshots(List groups, long totalSize) {
        loadingView.setVisibility(View.GONE);
        // Screenshots are flattened in group order, e.g. groups of 2 and 3 screenshots give 5
        // items, with the first group's two at positions 0 and 1.
        ArrayList items = new ArrayList();
        for (Object group : groups) {
            items.addAll(((ScreenshotGroup) group).screenshots);
        }
        // items is cleared and refilled in place, while groups gets a new copy of the given list.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.groups = new ArrayList(groups);
        // The total-size header appears only when there is at least one group; null removes it.
        adapter.header = groups.isEmpty() ? null : Long.valueOf(totalSize);
        adapter.notifyDataSetChanged();
        adapter.updateSelectionState();
        // Exactly one of the empty view and the bottom bar is shown.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDeletingCount(int count) {
        // Shows one progress dialog whose max is count; a count of 0 or less makes it
        // indeterminate, since there is no total to count against.
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.title = getString(R.string.deleting);
        parameter.max = count;
        parameter.indeterminate = count <= 0;
        parameter.id = DIALOG_DELETING;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        dialog.setArguments(bundle);
        dialog.showSafely(this, DIALOG_DELETING);
    }

    @Override
    public void onDeleteProgress(int total, int index) {
        // The dialog is looked up by tag on each call; if it is not attached, the update is
        // skipped.
        ProgressDialogFragment dialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(DIALOG_DELETING);
        if (dialog != null) {
            // index is taken as zero-based: index 0 shows 1, and the last of 10 items shows 10.
            dialog.updateProgress(index + 1);
        }
    }

    @Override
    public void onDeleteComplete(int count) {
        // Closes the progress dialog and reports the moved count, then reloads so the moved
        // screenshots drop out of the list.
        dismissDialogFragment(DIALOG_DELETING);
        Toast.makeText(this, getString(R.string.toast_screenshots_moved_to_recycle_bin, count), Toast.LENGTH_SHORT).show();
        ((ScreenshotMainPresenterContract) presenterHolder.getPresenter()).cleanAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 17: back from the recycle bin, where screenshots may have been restored.
        if (requestCode == 17) {
            ((ScreenshotMainPresenterContract) presenterHolder.getPresenter()).cleanAll();
        }
    }

    @Override
    public int getPermissionRequestCode() {
        // The title string's resource id serves as the permission request code.
        return R.string.title_screenshot_clean;
    }

    @Override
    public void onStoragePermissionGranted() {
        ((ScreenshotMainPresenterContract) presenterHolder.getPresenter()).cleanAll();
    }

    /**
     * Nothing happens on denial; the screen stays as it is.
     */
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

    /** Asks before moving the selected screenshots to the recycle bin; needs "count". */
    public static class ConfirmDeleteDialog extends ThinkDialogFragment.ActivityDialogFragment<ScreenshotMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Without arguments getArguments() is null and this line throws; a bundle that lacks
            // "count" yields 0.
            int count = getArguments().getInt("count");
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_clean);
            builder.message = getString(R.string.dialog_msg_move_screenshots_to_recycle_bin, count);
            builder.setPositiveButton(R.string.clean, new ActionClickListener(this, 6));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
