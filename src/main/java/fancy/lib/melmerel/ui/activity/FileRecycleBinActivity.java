/*
 * Screen for the recycle bin: it lays out a three-column grid, asks its bound presenter to load
 * the recycled files and shows them through a fresh adapter. While deleting or restoring, the
 * presenter drives the screen through show, update and dismiss calls on two progress dialogs,
 * found again by their fragment tags. Delete and restore buttons are enabled only while the
 * adapter holds a non-empty selection. Tapping an item opens a full-screen preview keyed by the
 * item's uuid.
 */
package fancy.lib.melmerel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import entity.RecycleBinItem;

import fancy.lib.videocompress.ui.activity.MultiActionClickListener;
import fancy.lib.melmerel.ui.presenter.FileRecycleBinPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

import app.melmerel.listener.RecycleBinCloseClickListener;
import app.melmerel.listener.RecycleBinSpanSizeLookup;
import logging.Logger2;
import mvp.PresenterBinding;
import recycleadapter.RecycledFilesAdapter;
import recyclebin.RecycleBinPresenterContract;
import app.recyclebin.FileRecycleBinView;
import sharedui.HostView;
import app.permission.ui.BaseActivity;
import app.ui2.DialogClickHandler;
import app.ui2.ItemChangeAnimator;
import app.util.CommonUtils;

@PresenterBinding(FileRecycleBinPresenter.class)
public class FileRecycleBinActivity extends BaseActivity<RecycleBinPresenterContract> implements FileRecycleBinView, HostView {
    public static final int DEFAULT_VALUE = 0;

    static {
        Logger2.forClass(FileRecycleBinActivity.class);
    }

    /**
     * Views are bound in onCreate, and adapter stays null until the presenter's first
     * showRecycledFiles call.
     */
    public ThinkRecyclerView recyclerView;
    public RecycledFilesAdapter adapter;
    public View emptyView;
    public Button deleteButton;
    public Button restoreButton;

    public final RecycledFilesAdapter.Listener adapterListener = new RecycledFilesAdapter.Listener() {
        @Override
        public void onPreview(RecycleBinItem mediaFile, int position) {
            // The extra key must match the one RecycledFilePreviewActivity reads, or the preview
            // gets a null uuid.
            startActivity(new Intent(FileRecycleBinActivity.this, RecycledFilePreviewActivity.class).putExtra("recycled_photo_uuid", mediaFile.file.uuid));
        }

        @Override
        public void onCheckedCountChanged(int checkedCount) {
            updateButtons();
        }
    };

    /**
     * Before any data arrives there is no adapter, so both buttons are disabled; afterwards both
     * follow the same rule, enabled only when the selection is non-empty.
     */
    public final void updateButtons() {
        if (adapter == null) {
            deleteButton.setEnabled(false);
            restoreButton.setEnabled(false);
        } else {
            boolean isChecked = !CommonUtils.isNullOrEmptyCollection(adapter.selectedFiles);
            deleteButton.setEnabled(isChecked);
            restoreButton.setEnabled(isChecked);
        }
    }

    @Override
    public final void updateDeleteProgress(int picPos) {
        // The dialog may already be dismissed or never shown; looking it up by tag makes a late
        // progress update a no-op instead of a crash.
        final ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("delete_photos_progress_dialog");
        if (progressDialog != null) {
            progressDialog.updateProgress(picPos);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void updateRestoreProgress(int picPos) {
        final ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("restore_photos_progress_dialog");
        if (progressDialog != null) {
            progressDialog.updateProgress(picPos);
        }
    }

    @Override
    public final void showRecycledFiles(List<RecycleBinItem> mediaFiles) {
        // Each load replaces the adapter, so any selection from the previous list is dropped and
        // the buttons are recomputed below.
        adapter = new RecycledFilesAdapter(mediaFiles);
        adapter.listener = adapterListener;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        emptyView.setVisibility(CommonUtils.isNullOrEmptyCollection(mediaFiles) ? View.VISIBLE : View.GONE);
        updateButtons();
        // Both dialogs are dismissed here because a reload is what ends a delete or restore run.
        dismissDialogFragment("delete_photos_progress_dialog");
        dismissDialogFragment("restore_photos_progress_dialog");
    }

    @Override
    public final void showRestoreProgressDialog(int totalCount, String message) {
        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.title = context.getString(R.string.restoring);
        parameter.max = totalCount;
        // With a known total the dialog shows determinate progress, for example 5 of 12; a total
        // of 0 leaves the parameter's own default in place.
        if (parameter.max > 0) {
            parameter.indeterminate = false;
        }
        parameter.message = message;

        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("parameter", parameter);
        progressDialog.setArguments(args);
        // Sets no callback on the dialog, so the user has no action through it and only
        // dismissRestoreProgressDialog or a reload closes it.
        progressDialog.callback = null;
        progressDialog.show(getSupportFragmentManager(), "restore_photos_progress_dialog");
    }

    @Override
    public final void dismissRestoreProgressDialog() {
        dismissDialogFragment("restore_photos_progress_dialog");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_recycle_bin);

        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_recycle_bin);
        configure.setBackClickListener(new RecycleBinCloseClickListener(this));
        configure.apply();

        recyclerView = findViewById(R.id.trv_recycled_photos);
        recyclerView.setHasFixedSize(true);     //better performance
        recyclerView.setItemAnimator(new ItemChangeAnimator());

        // Three columns; header rows take a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The span lookup decides per position how many of the three columns an item takes.
        layoutManager.setSpanSizeLookup(new RecycleBinSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);

        TextView emptyViewMessage = findViewById(R.id.tv_empty_msg);
        emptyViewMessage.setText(R.string.no_recoverable_files);

        TextView tipView = findViewById(R.id.tv_tip);
        tipView.setText(R.string.tip_file_recycle_bin);

        emptyView = findViewById(R.id.rl_empty_view);

        deleteButton = findViewById(R.id.btn_delete);
        restoreButton = findViewById(R.id.btn_restore);

        deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
        restoreButton.setOnClickListener(new MultiActionClickListener(this, 4));
        // Runs before loading so both buttons start disabled while adapter is still null.
        updateButtons();
        ((RecycleBinPresenterContract) presenterHolder.getPresenter()).loadRecycledFiles();
    }

    @Override
    public final void showDeleteProgressDialog(int totalCount, String message) {
        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.title = context.getString(R.string.deleting);
        parameter.max = totalCount;
        // Mirrors the restore dialog; the tag differs so that updates and dismissals reach the
        // right dialog.
        if (parameter.max > 0) {
            parameter.indeterminate = false;
        }
        parameter.message = message;

        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("parameter", parameter);
        progressDialog.setArguments(args);
        progressDialog.callback = null;
        progressDialog.show(getSupportFragmentManager(), "delete_photos_progress_dialog");
    }

    @Override
    public final void dismissDeleteProgressDialog() {
        dismissDialogFragment("delete_photos_progress_dialog");
    }

    /**
     * Asks for confirmation before a permanent delete; the message is resource HTML rendered
     * through Html.fromHtml.
     */
    public static class ConfirmDeleteDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<FileRecycleBinActivity> {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            builder.message = Html.fromHtml(getString(R.string.dialog_msg_delete_permanently));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            builder.setPositiveButton(R.string.delete, new DialogClickHandler(this, 8), true);
            return builder.create();
        }
    }
}
