/*
 * Shows the backed up APKs in a list; the adapter gets its groups from the presenter and sends row
 * taps to a callback object. Tapping a backup can open a bottom sheet to share or delete it, and
 * deleting goes through a confirmation dialog. Both dialogs carry the backup's path in their
 * arguments, the sheet also the package name, and hand their clicks to handler objects made with
 * this activity. When showBackupState is called with false, a hint says the backup file does not
 * exist.
 */
package fancy.lib.appmanager.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.BackupApkAdapter;

import app.manager.ActionClickListener;
import app.manager.BackupApkClickListener;
import app.manager.DialogActionListener;
import app.permission.ui.BaseActivity;

import backupview.AppBackupView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.appmanager.model.BackupApk;
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.PresenterBinding;

/** The APKs backed up by the app manager; an APK can be shared, installed or deleted. */
@PresenterBinding(AppBackupManagerPresenter.class)
public class AppBackupManagerActivity extends BaseActivity<AppBackupManagerPresenter> implements AppBackupView {
    public BackupApkAdapter adapter;

    /** Asks before a backup is deleted. */
    public static class DeleteConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppBackupManagerActivity> {
        public static final int DEFAULT_CODE = 0;

        /**
         * Only the path goes into the arguments, so the dialog can be rebuilt from its bundle when
         * the fragment is recreated.
         */
        public static DeleteConfirmDialogFragment newInstance(BackupApk apk) {
            DeleteConfirmDialogFragment fragment = new DeleteConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putString("path", apk.path);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.delete);
            builder.setMessage(R.string.dialog_msg_delete_backup_apk);
            // The positive click goes to a handler made with the activity and the stored path; the
            // negative button has no handler.
            builder.setPositiveButton(R.string.delete, new DialogActionListener(0, getActivity(), getArguments().getString("path")), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /** The actions on one backup, shown when it is tapped. */
    public static class BackupApkActionsDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppBackupManagerActivity> {
        public static final int DEFAULT_INT = 0;

        public static BackupApkActionsDialogFragment newInstance(BackupApk apk) {
            BackupApkActionsDialogFragment fragment = new BackupApkActionsDialogFragment();
            Bundle args = new Bundle();
            args.putString("package_name", apk.packageName);
            args.putString("path", apk.path);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The host is cast, so this sheet must be shown from this activity.
            AppBackupManagerActivity activity = (AppBackupManagerActivity) requireActivity();
            String path = getArguments().getString("path");
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
            dialog.setContentView(R.layout.sheet_backup_apk_actions);
            dialog.findViewById(R.id.v_share_apk_row).setOnClickListener(new BackupApkClickListener(this, activity, path, 0));
            dialog.findViewById(R.id.v_delete_row).setOnClickListener(
                    new ActionClickListener(this, new BackupApk(getArguments().getString("package_name"), path), activity, 0));
            return dialog;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_backup_manager);
        setTitle(R.string.title_backup_manager);
        RecyclerView recyclerView = findViewById(R.id.rv_backup_apks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BackupApkAdapter();
        // Row taps go to this callback, which is made with the activity.
        adapter.callback = new AppBackupManagerCallback(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showBackupApps(List apps) {
        // Replaces the adapter's groups with the list as given.
        adapter.setGroups(apps);
    }

    @Override
    public final void showBackupState(boolean deleted) {
        // Only a false result shows a message; a true one is silent here.
        if (!deleted) {
            Toast.makeText(this, R.string.hint_backup_file_not_exist, Toast.LENGTH_SHORT).show();
        }
    }
}
