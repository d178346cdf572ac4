/*
 * Screen that finds duplicate files and deletes the chosen copies. onCreate builds a title bar
 * with a Select menu, the group list and the delete button, then asks the presenter to scan. The
 * presenter reports back through showScanning and showGroups. showGroups fills the adapter and
 * preselects the recommended copies, and the adapter's listener keeps the delete button's state
 * and label in step with the selection. Deleting goes through ConfirmDeleteDialog, and
 * onFilesDeleted shows a toast and scans again.
 */
package fancy.lib.duplicatefiles.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.actions.DialogChoiceListener;
import app.dialog.ActionClickListener;
import app.permission.ui.BaseActivity;
import app.view.contract.DuplicateFilesView;
import app.view.contract.ResultView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import duplicateadapter.DuplicateFilesAdapter;

import duplicatemodel.DuplicateFileGroup;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import listeners.DialogButtonClickListener;

import logging.Logger;

import mvp.PresenterBinding;

import utils.FileSizeFormatter;

/** Finds files stored more than once and deletes the chosen copies. */
@PresenterBinding(DuplicateFilesMainPresenter.class)
public class DuplicateFilesMainActivity extends BaseActivity<ResultView> implements DuplicateFilesView {
    public static final Logger LOG = new Logger("DuplicateFilesMainActivity");

    public DuplicateFilesAdapter adapter;
    public TextView statusText;
    public Button deleteButton;

    /** Asks before the selected copies are deleted. */
    public static class ConfirmDeleteDialog extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.delete);
            builder.setMessage(R.string.text_confirm_delete_files);
            builder.setPositiveButton(R.string.delete, new ActionClickListener(this, 3), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /** The ways to select copies: recommended, all but the last, or all. */
    public static class SelectOptionsDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The handler takes the clicked row's index; each option's own name is its toast.
            int[] options = {R.string.text_select_recommended, R.string.text_select_all_but_one, R.string.select_all, R.string.deselect_all};
            // The labels are built from the same array, so row i's label always belongs to
            // options[i]; DialogChoiceListener gets the resource ids, so reordering the array
            // changes both together.
            String[] names = new String[options.length];
            for (int i = 0; i < options.length; i++) {
                names[i] = getString(options[i]);
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.select);
            builder.setItems(names, new DialogChoiceListener(this, options, 1));
            return builder.create();
        }
    }

    /** The filters of the list. */
    public static class FilterDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {
    }

    /** Offers to open one file. */
    public static class OpenFileDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {
        public FileInfo fileInfo;

        public static OpenFileDialogFragment newInstance(FileInfo fileInfo) {
            OpenFileDialogFragment dialog = new OpenFileDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("key_file_info", fileInfo);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The file is read from the arguments rather than from a field, so it survives the
            // fragment being recreated; the fragment must be built through newInstance so the
            // arguments exist.
            fileInfo = getArguments().getParcelable("key_file_info");
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            // Title and message are set directly as fields, showing the display name and the full
            // path.
            builder.title = fileInfo.getDisplayName();
            builder.message = fileInfo.path;
            builder.setPositiveButton(R.string.open, new DialogButtonClickListener(this, 5), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_files_main);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_duplicate_files_cleaner);
        configure.setBackClickListener(v -> finish());
        // Tapping the Select text opens SelectOptionsDialogFragment.
        TitleBar.MenuItem2 select = new TitleBar.MenuItem2(null, new TitleBar.TextHolder(R.string.select),
                v -> new SelectOptionsDialogFragment().showSafely(this, "SelectOptionsDialogFragment"));
        select.displayMode = 1;
        titleBar.menuItems = new ArrayList<>(List.of(select));
        configure.apply();
        statusText = findViewById(R.id.tv_status);
        deleteButton = findViewById(R.id.btn_delete);
        RecyclerView recyclerView = findViewById(R.id.rv_duplicate_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DuplicateFilesAdapter();
        // The adapter reports the selected count and total size. With copies selected, the button
        // is enabled and its label carries the formatted size; with zero, it is disabled and shows
        // plain Delete.
        adapter.listener = (count, size) -> {
            deleteButton.setEnabled(count > 0);
            deleteButton.setText(count > 0 ? getString(R.string.text_btn_delete_size, FileSizeFormatter.formatSize(1, size)) : getString(R.string.delete));
        };
        recyclerView.setAdapter(adapter);
        deleteButton.setOnClickListener(v -> new ConfirmDeleteDialog().showSafely(this, "ConfirmDeleteDialog"));
        // Disabled until the adapter reports a selection, since nothing is chosen before the scan
        // ends.
        deleteButton.setEnabled(false);
        // The scan starts as soon as the views exist, and its results arrive through showScanning
        // and showGroups.
        presenterHolder.getPresenter().scanFiles();
    }

    @Override
    public final Context getContext() {
        // The activity serves as its own context for the presenter's view contract.
        return this;
    }

    @Override
    public final void showScanning() {
        statusText.setText(R.string.text_scanning_duplicate_files);
    }

    @Override
    public final void showGroups(List<DuplicateFileGroup> groups) {
        statusText.setText(getString(R.string.text_duplicate_groups_found, groups.size()));
        // The recommended selection is applied right after the new groups are set, so every scan,
        // including the one after a delete, starts from that preset.
        adapter.setGroups(groups);
        adapter.selectRecommended();
        // With no groups the delete button is hidden entirely instead of being left disabled.
        deleteButton.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onFilesDeleted(int deleted) {
        Toast.makeText(this, getString(R.string.text_files_deleted, deleted), Toast.LENGTH_SHORT).show();
        // A fresh scan follows, so the removed files drop out of the list.
        presenterHolder.getPresenter().scanFiles();
    }
}
