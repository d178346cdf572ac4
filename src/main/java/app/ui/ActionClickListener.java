/*
 * One click handler that picks its action by actionType and casts target and payload to the types
 * that action expects. Type 0 shares the app link from a share dialog and records that the rating
 * prompt should not show again. Type 1 opens the system app-details page for a network-traffic
 * entry. Type 2 applies a picked album to the gallery behind an album list dialog, and any other
 * value hands a download item to an item controller. The caller must pair each actionType with
 * matching target and payload objects, or the casts throw ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import links.LinkBuilder;

import common.CrashReporter;
import logging.Logger2;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import fancy.lib.main.ui.activity.AppShareActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import trafficmodel.AppInfoHolder;
import browsermodel.DownloadItem;
import trafficui.ProfileFragment;
import photoadapter.PickerFragment;
import browseradapter.ItemController;
import wu.FolderEntry;
import photos.PickerItem;
import analytics.Analytics;
import pickerutil.PickerItemParser;

import jalrivia.ui.AlbumClickListener;
import jalrivia.ui.JalriViaGalleryFragment;
import jalrivia.ui.JalriViaGalleryFragment.AlbumListDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2, or any other value for the default branch.
     */
    public final int actionType;
    /**
     * Object the action works on; which class it must be depends on actionType.
     */
    public final Object target;
    /**
     * Extra data for the action, such as share text, app info, the picked album or a download
     * item, depending on actionType.
     */
    public final Object payload;

    public ActionClickListener(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        SharedPreferences.Editor editor = null;
        Object payloadObj = this.payload;
        Object targetObj = this.target;
        switch (type) {
            case 0: {
                // Share the app link and stop asking for a rating.
                AppShareActivity.ShareAppDialogFragment fragment = (AppShareActivity.ShareAppDialogFragment) targetObj;
                String text = (String) payloadObj;
                int fragmentZero = AppShareActivity.ShareAppDialogFragment.ZERO;
                AppShareActivity activity = (AppShareActivity) fragment.getActivity();
                // getActivity returns null once the fragment is detached; then nothing is shared,
                // and the next check returns without touching preferences or dismissing.
                if (activity != null) {
                    int activityZero = AppShareActivity.ZERO;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The shared text is the localized share message formatted with the payload
                    // text, followed by a link that LinkBuilder builds from the package name and
                    // the fixed strings share and SelfPromotion.
                    intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.desc_share_text, text) + LinkBuilder.buildUrl(LinkBuilder.LinkSource.GooglePlay, activity.getPackageName(), activity.getPackageName(), "share", "SelfPromotion"));
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                    Analytics.getInstance().sendEvent("share_fancyclean", null);
                }
                if (activity == null) {
                    return;
                }
                // Sharing sets rate_never_show in the private main preferences; apply writes the
                // change asynchronously.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("rate_never_show", true);
                    editor.apply();
                }
                // The dialog is dismissed only after the share intent has started and the
                // preference has been queued.
                fragment.dismissSafely(activity);
                return;
            }
            case 1: {
                // Open the system details page of the app so the user can force-stop it.
                ProfileFragment fragment = (ProfileFragment) targetObj;
                AppInfoHolder appInfo = (AppInfoHolder) payloadObj;
                Logger2 logger = ProfileFragment.LOG;
                fragment.getClass();
                String packageName = appInfo.getPackageName();
                // An empty package name makes the click do nothing.
                if (!packageName.isEmpty()) {
                    Context context = (NetworkTrafficMainActivity) fragment.host;
                    context.getClass();
                    com.velvotra.core.AdsManager.getInstance().getClass();
                    com.velvotra.core.AdsManager.markStartTime();
                    String message = "goAppDetailSettingActivity, packageName: ".concat(packageName);
                    NetworkTrafficMainActivity.LOG.info(message);
                    // The package: URI selects which app's details page the settings screen opens.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
                    intent.addCategory("android.intent.category.DEFAULT");
                    String tip = context.getString(R.string.network_traffic_force_stop_tip);
                    // startActivity can throw, for example ActivityNotFoundException when nothing
                    // handles the intent; the exception is recorded and the force-stop tip is then
                    // not shown.
                    try {
                        context.startActivity(intent);
                        CommonGuideDialogActivity.showTip(context, tip);
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
                return;
            }
            case 2: {
                // Show the picked album in the parent gallery and close the album list.
                PickerFragment fragment = (PickerFragment) targetObj;
                PickerItem item = (PickerItem) payloadObj;
                PickerFragment.PickerListener listener = fragment.listener;
                // Without a listener the click is ignored; the listener is cast to
                // AlbumClickListener, whose dialog field is the album list dialog.
                if (listener != null) {
                    AlbumListDialogFragment dialog = ((AlbumClickListener) listener).dialog;
                    JalriViaGalleryFragment parentFragment = (JalriViaGalleryFragment) dialog.getParentFragment();
                    // If the dialog has no gallery parent fragment, nothing changes and the dialog
                    // stays open.
                    if (parentFragment != null) {
                        parentFragment.albumTitle.setText(item.name);
                        // An album with no entry in selectionMap only changes the title and keeps the
                        // current grid items.
                        FolderEntry entry = (FolderEntry) parentFragment.selectionMap.get(item);
                        if (entry != null) {
                            // The folder's photos are converted to picker items, which replace the
                            // adapter's data.
                            ArrayList list = PickerItemParser.parse(entry.photos);
                            parentFragment.adapter.setData(list);
                        }
                        // The dialog is dismissed whether or not the album had an entry.
                        dialog.dismiss();
                    }
                }
                return;
            }
            // Every actionType other than 0, 1 and 2 ends here, so target must be an
            // ItemController and payload a DownloadItem.
            default:
                ((ItemController) targetObj).handleItem((DownloadItem) payloadObj);
                return;
        }
    }
}
