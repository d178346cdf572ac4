/*
 * Handles a click in one of two dialogs, chosen by mode: mode 0 copies a TC string to the
 * clipboard and confirms with a toast, and any other mode applies the size category picked in the
 * big-files filter dialog. In the second case the category is stored on the activity, its label is
 * shown in the activity's size text, and the presenter restarts the scan with both the size and
 * type filters.
 */
package app.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.ArrayMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import bigfilescontract.BigFilesListController;

import logging.Logger2;

import fancy.lib.ads.AdsDebugActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.Serializable;

import labels.SizeLabelMap;

import utils.ScreenUtils;

/**
 * One handler serves both dialogs, so target and data hold different types depending on mode; a
 * mismatched pair fails with a ClassCastException in onClick.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {


    public final int mode;
    public final Object target;
    public final Serializable data;

    /**
     * Mode 0 expects a TcStringDialog fragment and a String; any other mode expects a
     * ScanBigFilesActivity, which may be null, and an int[].
     */
    public DialogClickHandler(Object target, Serializable data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Copy the TC string to the clipboard
                Fragment fragment = (AdsDebugActivity.TcStringDialog) target;
                String tcString = (String) data;
                int dialogState = AdsDebugActivity.TcStringDialog.DEFAULT_ARG;
                Context context = fragment.getContext();
                Logger2 utilsLogger = ScreenUtils.logger;
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("TCString", tcString));
                Toast.makeText(fragment.getContext(), "Copied", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                ScanBigFilesActivity activity = (ScanBigFilesActivity) target;
                // Holds the category for each dialog item, indexed by which; a which beyond its
                // length throws ArrayIndexOutOfBoundsException.
                int[] categories = (int[]) data;
                int dialogState = ScanBigFilesActivity.FilterDialog.DEFAULT_CODE;
                // With a null activity the click does nothing.
                if (activity != null) {
                    int category = categories[which];
                    logging.Logger logger = ScanBigFilesActivity.LOG;
                    String message = "==> onSizeCategorySelected: " + category;
                    logger.debug(message);
                    // This is stored before the filter update, which reads activity.sizeFilter
                    // back rather than the local value.
                    activity.sizeFilter = category;
                    TextView view = activity.sizeText;
                    ArrayMap sizeLabels = SizeLabelMap.sizeLabels;
                    String label;
                    // Example: items {0, 1, 2, 3, 4} with which = 2 give category 2 and the 100 MB
                    // label; any category outside 0 to 4 shows the unknown text but still reaches
                    // the scan.
                    switch (category) {
                        case 0:
                            label = activity.getString(R.string.text_larger_than_10MB);
                            break;
                        case 1:
                            label = activity.getString(R.string.text_larger_than_50MB);
                            break;
                        case 2:
                            label = activity.getString(R.string.text_larger_than_100MB);
                            break;
                        case 3:
                            label = activity.getString(R.string.text_larger_than_500MB);
                            break;
                        case 4:
                            label = activity.getString(R.string.text_larger_than_1GB);
                            break;
                        default:
                            label = activity.getString(R.string.unknown);
                            break;
                    }
                    view.setText(label);
                    ((BigFilesListController) activity.presenterHolder.getPresenter())
                            .startScan(activity.sizeFilter, activity.typeFilter);
                }
                return;
            }
        }
    }
}
