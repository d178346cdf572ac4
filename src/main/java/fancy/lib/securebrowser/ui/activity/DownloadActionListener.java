/*
 * Carries out the action picked in a download item's action sheet; the item and the downloads
 * screen are fixed when the listener is built. Id 1 sends the file to another app through the
 * system chooser. Ids 2, 3 and 4 hand the item to the screen's presenter to remove it, fetch it
 * again or cancel it. These ids match the ones the downloads screen puts into its sheets.
 */
package fancy.lib.securebrowser.ui.activity;

import actionsheet.ActionSheet;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import contract.DownloadsContract;

import browsermodel.DownloadItem;

import java.io.File;

import util.FileUtils;
import utils.ScreenUtils;

public final class DownloadActionListener implements ActionSheet.ActionListener {
    public final DownloadItem downloadItem;
    public final WebBrowserDownloadsActivity parent;

    public DownloadActionListener(WebBrowserDownloadsActivity parent, DownloadItem downloadItem) {
        this.parent = parent;
        this.downloadItem = downloadItem;
    }

    @Override
    public void onActionSelected(ActionSheet.ActionItem actionItem) {
        int actionId = actionItem.actionId;
        if (actionId == 1) {
            // Share the downloaded file with another app through the system chooser
            File file = downloadItem.file;
            String extension = FileUtils.getExtension(file.getName());
            String mimeType;
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            } else {
                mimeType = "*/*";
            }
            if (mimeType == null) {
                mimeType = "*/*";
            }
            ScreenUtils.LOG.debug("MimeType: " + mimeType + ", file: " + file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The file goes out as the URI built by ScreenUtils.getUriForFile, and the read-grant
            // flag lets the receiving app open that URI.
            intent.putExtra(Intent.EXTRA_STREAM, ScreenUtils.getUriForFile(parent, file));
            intent.setType(mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser uses the file name as its title.
            Intent chooser = Intent.createChooser(intent, file.getName());
            if (!(parent instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            parent.startActivity(chooser);
        } else if (actionId == 2) {
            ((DownloadsContract) parent.presenterHolder.getPresenter()).removeDownload(downloadItem);
        } else if (actionId == 3) {
            ((DownloadsContract) parent.presenterHolder.getPresenter()).downloadAgain(downloadItem);
        } else if (actionId == 4) {
            ((DownloadsContract) parent.presenterHolder.getPresenter()).cancelDownload(downloadItem);
        }
    }
}
