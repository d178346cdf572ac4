/*
 * Shows the photos in the similar photo recycle bin as a grid of day groups, and lets the user
 * restore or permanently delete the selected ones. The activity is the view side of
 * PhotoRecycleBinPresenter. On a fresh start it asks for storage permission, and the grant
 * triggers refresh. The presenter then calls back showPhotos, showProgressDialog, onProgress and
 * the completion methods. Selection lives in the adapter's groups: the grid's click listener and
 * the full-screen viewer's data source both read and change it. The restore and delete buttons
 * follow the selection count reported by the adapter.
 */
package fancy.lib.similarphoto.ui.activity;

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
import java.util.List;

import app.core.RecycleBinPaths;
import app.permission.ui.StoragePermissionActivity;
import app.photo.PhotoViewFragment;
import app.similarphoto.PhotoRecycleBinView;
import app.ui.callback.ClickDispatcher;
import app.ui.similarphoto.RecycleBinSpanSizeLookup;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.PresenterBinding;
import photogroup.PhotoDayGroup;
import recyclebin.RecycleBinPhotoAdapter;
import utils.ScreenUtils;

/**
 * The similar photo recycle bin: photos moved there by the similar photo clean, grouped by days
 * left, to restore or delete for good.
 */
@PresenterBinding(PhotoRecycleBinPresenter.class)
public class SimilarPhotoRecycleBinActivity extends StoragePermissionActivity<PhotoRecycleBinPresenter> implements PhotoRecycleBinView, PhotoViewFragment.AdapterProvider {
    /**
     * The same tag is used to show the progress dialog, to find it for updates and to dismiss it,
     * so all three uses must agree.
     */
    public static final String DIALOG_PROGRESS = "photo_recycle_bin_progress_dialog";

    public RecycleBinPhotoAdapter adapter;
    public GridLayoutManager layoutManager;
    public Button restoreButton;
    public Button deleteButton;
    public View emptyView;

    /** Opens a photo in the viewer and keeps the buttons in step with the selection. */
    public final class PhotoClickListener implements RecycleBinPhotoAdapter.OnPhotoClickListener {
        public final SimilarPhotoRecycleBinActivity activity = SimilarPhotoRecycleBinActivity.this;

        @Override
        public void onPhotoClick(int index) {
            // The viewer opens at the tapped index. This activity implements
            // PhotoViewFragment.AdapterProvider, and getPhotoSource hands out the data source
            // below.
            PhotoViewFragment.show(activity, index, null);
        }

        @Override
        public void onSelectionChanged(int count) {
            // A count of zero disables both buttons, and any positive count enables them.
            restoreButton.setEnabled(count > 0);
            deleteButton.setEnabled(count > 0);
        }
    }

    /**
     * Viewer indexes are positions in adapter.photos, the adapter's flat list, so every method
     * here indexes that list.
     */
    public final PhotoViewFragment.PhotoDataSource photoSource = new PhotoViewFragment.PhotoDataSource() {
        @Override
        public int getCount() {
            return adapter.photos.size();
        }

        @Override
        public void bindPhoto(PhotoView view, int index) {
            // Binned files are stored in the recycle bin directory under their name field, not
            // under their original path, so the image is loaded from there.
            Glide.with(view.getContext())
                    .load(new File(RecycleBinPaths.getSimilarPhotoRecycleBin(view.getContext()), adapter.photos.get(index).name))
                    .into(view);
        }

        @Override
        public PhotoViewFragment.PhotoInfo getPhotoInfo(int index) {
            return adapter.photos.get(index);
        }

        @Override
        public int getSelectedCount() {
            return adapter.getSelectedPhotos().size();
        }

        @Override
        public boolean isSelected(int index) {
            // Selection is tested by membership in the adapter's selected list, so it depends on
            // RecycleBinPhoto equality.
            return adapter.getSelectedPhotos().contains(adapter.photos.get(index));
        }

        @Override
        public void notifyDataChanged() {
        }

        @Override
        public void setSelected(int index, boolean selected) {
            RecycleBinPhoto photo = adapter.photos.get(index);
            // Every group whose items contain the photo has its selected set updated. The whole
            // grid is then redrawn with notifyDataSetChanged.
            for (Object o : adapter.groups) {
                PhotoDayGroup group = (PhotoDayGroup) o;
                if (group.items.contains(photo)) {
                    if (selected) {
                        group.selected.add(photo);
                    } else {
                        group.selected.remove(photo);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_photo_recycle_bin);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.recycle_bin);
        configure.setBackClickListener(new ClickDispatcher(this, 4));
        configure.apply();

        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        // With no item animator, the full redraws after selection changes appear at once instead
        // of animating.
        recyclerView.setItemAnimator(null);
        // The grid gets one column per 120 dp of screen width, with at least 3. A 360 dp screen
        // gives 3 columns and a 600 dp screen gives 5.
        layoutManager = new GridLayoutManager(this, Math.max(3, (int) ScreenUtils.getScreenWidthDp(this) / 120));
        layoutManager.setSpanSizeLookup(new RecycleBinSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecycleBinPhotoAdapter();
        adapter.listener = new PhotoClickListener();
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.v_empty_view);
        restoreButton = findViewById(R.id.btn_restore);
        // Both buttons pass the adapter's current selection to the presenter, which returns at
        // once on an empty list.
        restoreButton.setOnClickListener(v -> ((PhotoRecycleBinPresenter) presenterHolder.getPresenter()).restorePhotos(adapter.getSelectedPhotos()));
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> ((PhotoRecycleBinPresenter) presenterHolder.getPresenter()).deletePhotos(adapter.getSelectedPhotos()));
        // The buttons stay disabled until the adapter reports a selection.
        restoreButton.setEnabled(false);
        deleteButton.setEnabled(false);

        // On recreation the permission request is skipped. Loading happens only through refresh in
        // onStoragePermissionGranted.
        if (savedInstanceState == null) {
            requestStoragePermission();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPhotos(List groups) {
        // After each load both buttons are reset to disabled. The empty view is shown exactly when
        // there are no groups.
        adapter.setGroups(groups);
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        restoreButton.setEnabled(false);
        deleteButton.setEnabled(false);
    }

    @Override
    public void showProgressDialog(int titleResId, int count) {
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.title = getString(titleResId);
        parameter.max = count;
        // A count of zero or less makes the dialog indeterminate. Otherwise it runs from 0 to
        // count, so 5 photos give a max of 5, which onProgress advances one step at a time.
        parameter.indeterminate = count <= 0;
        parameter.id = DIALOG_PROGRESS;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        dialog.setArguments(bundle);
        dialog.showSafely(this, DIALOG_PROGRESS);
    }

    @Override
    public void onProgress(int done) {
        // When the dialog is not found, for example because it was already dismissed, the progress
        // update is dropped.
        ProgressDialogFragment dialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(DIALOG_PROGRESS);
        if (dialog != null) {
            dialog.updateProgress(done);
        }
    }

    @Override
    public void onRestoreComplete(int count) {
        dismissDialogFragment(DIALOG_PROGRESS);
        // The toast shows how many photos succeeded, which can be fewer than were selected.
        Toast.makeText(this, getString(R.string.toast_photos_restored, count), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteComplete(int count) {
        // Deletion only closes the dialog. The refresh the presenter runs afterwards updates the
        // grid.
        dismissDialogFragment(DIALOG_PROGRESS);
    }

    @Override
    public PhotoViewFragment.PhotoDataSource getPhotoSource() {
        return photoSource;
    }

    @Override
    public int getPermissionRequestCode() {
        // The string resource id doubles as a unique integer request code.
        return R.string.recycle_bin;
    }

    @Override
    public void onStoragePermissionGranted() {
        ((PhotoRecycleBinPresenter) presenterHolder.getPresenter()).refresh();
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
