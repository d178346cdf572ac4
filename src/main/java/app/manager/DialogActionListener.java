/*
 * Handles a dialog button or list click, picking one of four actions by the integer action and
 * casting owner and data to match. Action 0 logs the event and deletes a backup APK through the
 * backup presenter on a background executor. Action 1 applies a picked age filter to the big-files
 * scan, updates its label and restarts the scan. Action 2 launches video compression for the
 * preview's videos with the chosen level and checkbox flag. Any other value forwards the click to
 * TrackSelectionDialogBuilder.a.
 */
package app.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.CheckBox;

import app.actions.ActionRunnable2;
import labels.SizeLabelMap;
import common.AppExecutors;
import logging.Logger2;
import bigfilescontract.BigFilesListController;
import analytics.Analytics;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.videocompress.ui.activity.ExtraOrPathFunction;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class DialogActionListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final Object owner, data;

    public DialogActionListener(int action, Object owner, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                AppBackupManagerActivity activity = (AppBackupManagerActivity) owner;
                String file = (String) data;
                int i = AppBackupManagerActivity.DeleteConfirmDialogFragment.DEFAULT_CODE;
                Analytics.getInstance().sendEvent("CLK_AM_BackupManager_Delete_APK", null);
                AppBackupManagerPresenter presenter = (AppBackupManagerPresenter) activity.presenterHolder.getPresenter();
                // The delete runs on AppExecutors.executor rather than the calling thread, wrapped
                // in an ActionRunnable2 with code 19 that takes the presenter and the file path.
                AppExecutors.executor.execute(new ActionRunnable2(19, presenter, file));
                return;
            case 1:
                ScanBigFilesActivity bigFilesActivity = (ScanBigFilesActivity) owner;
                // data is an int array indexed by which, the position clicked in the dialog list,
                // so its length must cover every list item.
                int[] values = (int[]) data;
                int DEFAULT_CODE = ScanBigFilesActivity.FilterDialog.DEFAULT_CODE;
                // A null activity skips the whole update.
                if (bigFilesActivity != null) {
                    int sizeIndex = values[which];
                    logging.Logger logger = ScanBigFilesActivity.LOG;
                    String message = "==> onTimeCategorySelected: " + sizeIndex;
                    ScanBigFilesActivity.LOG.info(message);
                    bigFilesActivity.sizeFilter = sizeIndex;
                    ArrayMap labels = SizeLabelMap.labels;
                    // Values 0 to 5 map to all time, one week, one month, three months, six months
                    // and one year, and any other value shows unknown; e.g. values[which] == 3
                    // shows the longer-than-3-months label. The scan then restarts with the new
                    // sizeFilter and the current typeFilter.
                    bigFilesActivity.timeText.setText(sizeIndex != 0 ? sizeIndex != 1 ? sizeIndex != 2 ? sizeIndex != 3 ? sizeIndex != 4 ? sizeIndex != 5 ? bigFilesActivity.getString(R.string.unknown) : bigFilesActivity.getString(R.string.text_longer_than_1year) : bigFilesActivity.getString(R.string.text_longer_than_6month) : bigFilesActivity.getString(R.string.text_longer_than_3month) : bigFilesActivity.getString(R.string.text_longer_than_1month) : bigFilesActivity.getString(R.string.text_longer_than_1week) : bigFilesActivity.getString(R.string.text_all_time));
                    ((BigFilesListController) bigFilesActivity.presenterHolder.getPresenter()).startScan(bigFilesActivity.sizeFilter, bigFilesActivity.typeFilter);
                    return;
                }
                return;
            case 2:
                VideoCompressPreviewActivity previewActivity = (VideoCompressPreviewActivity) owner;
                // Each video is mapped through ExtraOrPathFunction(0) into a string list, which is
                // copied into an ArrayList so it can go into the intent as a serializable extra.
                List<String> filtered = (List<String>) previewActivity.videos.stream().map(new ExtraOrPathFunction(0)).collect(Collectors.toList());
                int level = previewActivity.compressionLevel;
                // data is the dialog's checkbox, and its checked state at click time becomes the
                // vca:save_replaced extra.
                boolean replaced = ((CheckBox) data).isChecked();
                Intent intent = new Intent(previewActivity, VideoCompressingActivity.class);
                intent.putExtra("vca:video_list", new ArrayList(filtered));
                intent.putExtra("vca:compress_level", level);
                intent.putExtra("vca:save_replaced", replaced);
                // The activity is started for a result with request code 274, so the outcome comes
                // back to the preview activity.
                previewActivity.startActivityForResult(intent, 274);
                return;
            default:
                // Other actions pass owner and data, cast to the builder and the track view, to
                // the builder's static a together with the dialog and which.
                TrackSelectionDialogBuilder.a((io.bidmachine.media3.ui.TrackSelectionDialogBuilder) owner, (io.bidmachine.media3.ui.TrackSelectionView) data, dialog, which);
                return;
        }
    }
}
