package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;

import app.screenshot.adapter.ScreenshotAdapter;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.screenshotclean.model.Screenshot;
import grouped.GroupedAdapter;
import screenshotgroup.ScreenshotGroup;

/** Clicks of the junk scan and screenshot screens, chosen by index. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // One screenshot's box: that screenshot alone is toggled in its group's selection.
            case 11: {
                ScreenshotAdapter.ItemViewHolder holder = (ScreenshotAdapter.ItemViewHolder) target;
                ScreenshotAdapter adapter = holder.outer;
                int position = holder.getBindingAdapterPosition();
                GroupedAdapter.ItemPosition itemPosition = GroupedAdapter.PositionHelper.resolve(position - (adapter.hasHeader() ? 1 : 0), adapter.groups);
                ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(itemPosition.group);
                Screenshot screenshot = group.getScreenshot(itemPosition.child);
                if (!group.selected.remove(screenshot)) {
                    group.selected.add(screenshot);
                }
                holder.checkBox.setChecked(group.selected.contains(screenshot));
                // The group's row, above its screenshots, shows all, some or none selected.
                adapter.notifyItemChanged(position - itemPosition.child - 1);
                adapter.updateSelectionState();
                break;
            }
            // The clean button: permissions are checked first, then the junk is cleaned.
            case 14:
                ((ScanJunkActivity) target).checkPermissionsAndClean();
                break;
            // Grant in the access prompt: on API 30 the Android/data folder is picked (request 102,
            // the scan reruns on its result); later the usage access setting opens and the scan
            // reruns when the screen comes back.
            case 15: {
                ScanJunkActivity.UsageAccessDialog dialog = (ScanJunkActivity.UsageAccessDialog) target;
                ScanJunkActivity activity = (ScanJunkActivity) dialog.getActivity();
                dialog.dismissAllowingStateLoss();
                if (activity == null) {
                    break;
                }
                if (Build.VERSION.SDK_INT == 30) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata"));
                    activity.startActivityForResult(intent, 102);
                } else {
                    activity.pendingStart = true;
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                }
                break;
            }
            default:
                break;
        }
    }
}
