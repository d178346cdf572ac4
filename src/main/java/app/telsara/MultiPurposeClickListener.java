/*
 * Dispatches clicks from many unrelated screens through one listener class, with type choosing how
 * target is cast and what the click does. Many types finish an activity, start another, or dismiss
 * a dialog. Types 3 and 6 toggle one item in a grouped list's selection set and refresh both its
 * row and the row before its group's first child, and type 12 drives the similar-photo screen's
 * keep-best checkbox. Type 16 and every unlisted type hand the click to library handlers. A target
 * of the wrong class for its type throws ClassCastException at click time.
 */
package app.telsara;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import analytics.Analytics;
import app.screenshot.adapter.RecycleBinAdapter;
import screenshotgroup.RecycleBinGroup;
import app.ui.recentapp.RecentAppDurationSheet;
import browser.dialog.BrowserDialogFragment;
import browser.dialog.SeekBarDialogFragment;
import logging.Logger2;
import expandable.ExpandableListPosition;
import grouped.GroupedAdapter;
import photoadapter.PhotoGalleryAdapter;
import jalrivia.model.PhotoGroup;
import wu.PhotoItem;
import jalrivia.ui.JalriViaPreviewFragment;
import adapter.SimilarPhotoAdapter;

import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.view.TabWebView;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import io.bidmachine.PrivacySheetData;
import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.nativead.view.NativeAdOverlayContainer;

import java.util.HashSet;

public final class MultiPurposeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The constructor takes target before type, the reverse of ActionClickListener's order.
     */
    public MultiPurposeClickListener(Object target, int type) {
        this.type = type;
         this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Payload for partial item updates in the grouped adapters.
        Integer payload = 1;
        int type = this.type;
        Object target = this.target;
        // The type picks the screen this click belongs to; the static field reads have no further effect.
        switch(type){
            case 0:
                TelsaRaMainActivity mainActivity = (TelsaRaMainActivity) target;
                Logger2 mainLog = TelsaRaMainActivity.LOG6;
                // Opens TelsaRaSettingsActivity over the main screen, which stays in the back
                // stack.
                mainActivity.startActivity(new Intent(mainActivity, TelsaRaSettingsActivity.class));
                break;
            case 1:
                AppPermissionsActivity permissionsActivity = (AppPermissionsActivity) target;
                int permissionsDefault = AppPermissionsActivity.DEFAULT_VALUE;
                // Closes the permissions screen, returning to whatever started it.
                permissionsActivity.finish();
                break;
            case 2:
                JalriViaWelcomeActivity welcomeActivity = (JalriViaWelcomeActivity) target;
                int welcomeDefault = JalriViaWelcomeActivity.DEFAULT_VALUE;
                welcomeActivity.startActivity(new Intent(welcomeActivity, JalriViaSelectActivity.class));
                // Finishing right after starting the select screen removes the welcome screen, so
                // back does not lead to it.
                welcomeActivity.finish();
                return;
            case 3:
                PhotoGalleryAdapter.PhotoViewHolder photoHolder = (PhotoGalleryAdapter.PhotoViewHolder) target;
                int photoHolderDefault = PhotoGalleryAdapter.PhotoViewHolder.DEFAULT_VALUE;
                int photoPosition = photoHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION: the holder is no longer bound, for example while
                // its row is being removed, so the click is ignored.
                if (photoPosition == -1) {
                    break;
                }
                PhotoGalleryAdapter photoAdapter = photoHolder.outer;
                // Maps the flat adapter position into a section index and a child index within
                // that section.
                GroupedAdapter.Position itemPosition = GroupedAdapter.Positions.locate(photoPosition, photoAdapter.sections);
                PhotoGroup photoGroup = (PhotoGroup) photoAdapter.getSection(itemPosition.group);
                if (photoGroup != null) {
                    PhotoItem photoItem = photoGroup.getPhoto(itemPosition.child);
                    if (photoItem != null) {
                        HashSet selectedPhotos = photoGroup.selectedPhotos;
                        // A second click on the same photo removes it again, so each click flips
                        // its selection.
                        if (!selectedPhotos.contains(photoItem)) {
                            selectedPhotos.add(photoItem);
                        } else {
                            selectedPhotos.remove(photoItem);
                        }
                        photoAdapter.notifyItemChanged(photoPosition, payload);
                        // The row just before the section's first child is refreshed too: flat
                        // position 7 with child 2 gives 7 - 2 - 1 = 4, since child 0 sits at 5.
                        photoAdapter.notifyItemChanged(photoPosition - itemPosition.child - 1, payload);
                        // Lets the adapter report the new selection once both rows are marked.
                        photoAdapter.onSelectionChanged();
                    }
                }
                break;
            case 4:
                JalriViaPreviewFragment previewFragment = (JalriViaPreviewFragment) target;
                int previewFlag = JalriViaPreviewFragment.DEFAULT_FLAG;
                // The child fragment manager ties the dialog to this fragment's lifecycle rather
                // than its activity's.
                new JalriViaPreviewFragment.CompressConfirmDialogFragment().show(previewFragment.getChildFragmentManager(), "ConfirmJalriViaDialogFragment");
                break;
            case 5:
                RecentAppDurationSheet durationSheet = (RecentAppDurationSheet) target;
                int durationType = RecentAppDurationSheet.DEFAULT_TYPE;
                // Passes option 1 to the sheet's duration handler as this click's fixed choice.
                durationSheet.onDurationSelected(1);
                break;
            case 6:
                RecycleBinAdapter.RecycleBinItemViewHolder binHolder = (RecycleBinAdapter.RecycleBinItemViewHolder) target;
                int binHolderDefault = RecycleBinAdapter.RecycleBinItemViewHolder.viewType;
                int binPosition = binHolder.getBindingAdapterPosition();
                // Same unbound-holder check as type 3.
                if (binPosition == -1) {
                    break;
                }
                RecycleBinAdapter binAdapter = binHolder.outer;
                // The expandable list converts the flat position into a group and a child position
                // within it.
                ExpandableListPosition listPosition = binAdapter.expandableList.getExpandableListPosition(binPosition);
                RecycleBinGroup binGroup = (RecycleBinGroup) binAdapter.expandableList.getGroup(listPosition);
                if (binGroup != null) {
                    int childPos = listPosition.childPos;
                    // childPos indexes the group's screenshot list directly.
                    RecycleBinScreenshot screenshot = binGroup.screenshots.get(childPos);
                    if (screenshot != null) {
                        HashSet selectedScreenshots = binGroup.selected;
                        if (!selectedScreenshots.contains(screenshot)) {
                            selectedScreenshots.add(screenshot);
                        } else {
                            selectedScreenshots.remove(screenshot);
                        }
                        binAdapter.notifyItemChanged(binPosition, payload);
                        // Same refresh arithmetic as type 3: the row before the group's first
                        // child is updated along with the clicked row.
                        binAdapter.notifyItemChanged(binPosition - listPosition.childPos - 1, payload);
                        binAdapter.updateSelectionState();
                    }
                }
                break;
            case 7:
                WebBrowserDownloadsActivity downloadsActivity = (WebBrowserDownloadsActivity) target;
                Logger2 downloadsLog = WebBrowserDownloadsActivity.LOG;
                // Types 7, 8, 13 and 15 only close their screen.
                downloadsActivity.finish();
                break;
            case 8:
                WebBrowserManageTabActivity manageTabActivity = (WebBrowserManageTabActivity) target;
                int manageTabDefault = WebBrowserManageTabActivity.NO_ANIM;
                manageTabActivity.finish();
                break;
            case 9:
                BrowserDialogFragment dialogFragment = (BrowserDialogFragment) target;
                int dialogDefault = BrowserDialogFragment.DEFAULT_VALUE;
                // The fragment's activity must be a WebBrowserActivity; a detached fragment has
                // none, and the click is then ignored.
                WebBrowserActivity browserActivity = (WebBrowserActivity) dialogFragment.getActivity();
                if (browserActivity != null) {
                    dialogFragment.dismissSafely(browserActivity);
                }
                break;
            case 10:
                ProgressBar seekBar = (AppCompatSeekBar) target;
                int seekBarDefault = SeekBarDialogFragment.DEFAULT_VALUE;
                // The text size dialog's reset: 100 is the page's own text size.
                seekBar.setProgress(100);
                break;
            case 11:
                TabWebView.TabChromeClient chromeClient = (TabWebView.TabChromeClient) target;
                int chromeClientDefault = TabWebView.TabChromeClient.DEFAULT_VALUE;
                // Asks the tab's chrome client to leave the custom view it is showing.
                chromeClient.onHideCustomView();
                break;
            case 12:
                SimilarPhotoMainActivity similarActivity = (SimilarPhotoMainActivity) target;
                // Toggled first, so the new checked state decides whether all but each group's
                // best are selected or everything is cleared.
                similarActivity.keepBestCheckBox.toggle();
                if (similarActivity.keepBestCheckBox.isChecked()) {
                    similarActivity.adapter.selectAllExceptBest();
                } else {
                    SimilarPhotoAdapter similarAdapter = similarActivity.adapter;
                    // Unchecking clears every group's selected set, then zeroes the count and
                    // selected size so the totals match the empty sets.
                    int size = similarAdapter.groups.size();
                    for (int i = 0; i < size; i++) {
                        ((PhotoGroup) similarAdapter.getGroup(i)).selectedPhotos.clear();
                    }
                    similarAdapter.selectedCount = 0;
                    similarAdapter.selectedSize = 0L;
                    // A full rebind is used because rows in every group may have changed, and then
                    // listeners hear of the new selection.
                    similarAdapter.notifyDataSetChanged();
                    similarAdapter.notifySelectionChanged();
                }
                return;
            case 13:
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) target;
                playerActivity.finish();
                break;
            case 14:
                WidgetFunctionActivity widgetActivity = (WidgetFunctionActivity) target;
                int widgetDefault = WidgetFunctionActivity.defaultValue;
                int guideDefault = WidgetManualGuideActivity.DEFAULT_VALUE;
                widgetActivity.startActivity(new Intent(widgetActivity, WidgetManualGuideActivity.class));
                // Logs the click as an analytics event with no parameters.
                Analytics.getInstance().sendEvent("click_more_in_widget_function", null);
                break;
            case 15:
                WifiSecurityMainActivity wifiActivity = (WifiSecurityMainActivity) target;
                int wifiDefault = WifiSecurityMainActivity.REQUEST_CODE;
                wifiActivity.finish();
                break;
            case 16:
                // Type 16 passes the click and its view to a static handler of the player control
                // view.
                PlayerControlView.h_2.f((PlayerControlView.h_2) target, view);
                break;
            default:
                // Every other type, including any unknown value, passes the target as
                // PrivacySheetData to a static handler of the native ad overlay.
                NativeAdOverlayContainer.a((PrivacySheetData) target, view);
        }

    }
}
