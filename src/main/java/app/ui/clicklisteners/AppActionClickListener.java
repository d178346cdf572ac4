/*
 * Single click listener that serves many unrelated screens. The constructor's type chooses the
 * behaviour and target is cast to the matching screen, holder or view. Because of this pairing, a
 * listener built with a target of the wrong kind fails with a ClassCastException when clicked.
 * Behaviours include closing activities, opening a screenshot viewer, routing browser bottom-bar
 * buttons, toggling a photo group's selection, showing a rewarded ad, and confirming a message
 * clean-up. Any type above 9 falls through to the media player control view.
 */
package app.ui.clicklisteners;

import android.os.Bundle;
import android.view.View;

import app.screenshot.adapter.ScreenshotAdapter;

import analytics.Analytics;

import browser.BrowserFragment;

import com.velvotra.core.AdsManager;

import expandable.ExpandableListPosition;

import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import fancy.lib.toolbar.ui.activity.FlashlightActivity;
import fancy.lib.videocompress.ui.activity.MainActivityAdListener;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelJunkMessageActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import grouped.GroupedAdapter;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.HashSet;
import java.util.List;

import app.photo.PhotoViewFragment;

import recyclebin.RecycleBinPhotoAdapter;
import groupedlist.GroupedAdapterBase;

import photogroup.PhotoDayGroup;

import browser.data.UiActionRunnable;

import screenshotgroup.ScreenshotGroup;

public final class AppActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AppActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns on its own, so exactly one behaviour runs per click.
        switch (this.type) {
            case 0:
                ((ScreenshotMainActivity) this.target).finish();
                return;
            case 1: {
                ScreenshotAdapter.ItemViewHolder holder = (ScreenshotAdapter.ItemViewHolder) this.target;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                ScreenshotAdapter adapter = holder.outer;
                // The adapter position counts a header row when one exists, so 1 is subtracted
                // before resolving to a group and child index. For example, with a header, binding
                // position 5 becomes flat item 4.
                GroupedAdapter.ItemPosition itemPosition = GroupedAdapter.PositionHelper.resolve(bindingAdapterPosition - (adapter.hasHeader() ? 1 : 0), adapter.groups);
                ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(itemPosition.group);
                if (group != null) {
                    Screenshot screenshot = group.getScreenshot(itemPosition.child);
                    if (screenshot != null) {
                        ScreenshotAdapter.Listener listener = adapter.listener;
                        if (listener != null) {
                            // The viewer is opened at the screenshot's index in the adapter's flat
                            // items list, not at its index within the group.
                            int indexOf = adapter.items.indexOf(screenshot);
                            PhotoViewFragment.show(((ScreenshotMainActivity.AdapterListener) listener).outer, indexOf, null);
                        }
                    }
                }
                return;
            }
            case 2:
                BrowserBottomBar browserBottomBar = (BrowserBottomBar) this.target;
                // With no listener set, bottom-bar clicks are ignored.
                BrowserBottomBar.Listener listener = browserBottomBar.listener;
                if (listener != null) {
                    // Each button maps to a fixed action code: back 1, forward 2, home 4, refresh
                    // 5, menu 6.
                    if (view == browserBottomBar.backButton) {
                        ((BrowserFragment.BrowserFragmentHomeHandler) listener).onBottomBarClick(1);
                        return;
                    }
                    if (view == browserBottomBar.forwardButton) {
                        ((BrowserFragment.BrowserFragmentHomeHandler) listener).onBottomBarClick(2);
                        return;
                    }
                    if (view == browserBottomBar.refreshButton) {
                        // Refresh is forwarded only while refreshEnabled is set. Otherwise the
                        // click is swallowed.
                        if (browserBottomBar.refreshEnabled) {
                            ((BrowserFragment.BrowserFragmentHomeHandler) listener).onBottomBarClick(5);
                            return;
                        }
                        return;
                    } else if (view == browserBottomBar.homeButton) {
                        ((BrowserFragment.BrowserFragmentHomeHandler) listener).onBottomBarClick(4);
                        return;
                    } else if (view == browserBottomBar.menuButton) {
                        ((BrowserFragment.BrowserFragmentHomeHandler) listener).onBottomBarClick(6);
                        return;
                    } else {
                        // A view that is none of the five known buttons is treated as a
                        // programming error rather than ignored.
                        throw new IllegalStateException("Unexpected button clicked!");
                    }
                } else {
                    return;
                }
            case 3:
                ((SimilarPhotoDeveloperActivity) this.target).finish();
                return;
            case 4: {
                RecycleBinPhotoAdapter.GroupViewHolder holder = (RecycleBinPhotoAdapter.GroupViewHolder) this.target;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                RecycleBinPhotoAdapter adapter = holder.outer;
                // This is a group header click. Unlike case 1, the binding position is resolved
                // without any header offset.
                GroupedAdapterBase.ItemPosition position = GroupedAdapterBase.PositionHelper.resolve(bindingAdapterPosition, adapter.groups);
                PhotoDayGroup group = (PhotoDayGroup) adapter.getGroup(position.groupIndex);
                if (group != null) {
                    HashSet selectedPhotos = group.selected;
                    int size = selectedPhotos.size();
                    List<RecycleBinPhoto> photos = group.items;
                    // Select every photo of the group unless all are already selected
                    if (size < photos.size()) {
                        selectedPhotos.addAll(photos);
                    } else {
                        selectedPhotos.clear();
                    }
                    // The range starts at the header and covers it plus every child: 3 photos give
                    // 4 rows. Payload 1 is passed so the adapter can do a partial rebind.
                    adapter.notifyItemRangeChanged(bindingAdapterPosition, photos.size() + 1,
                            Integer.valueOf(1));
                    adapter.refreshSelection();
                }
                return;
            }
            case 5:
                ((FlashlightActivity) this.target).switchFlash();
                return;
            case 6:
                VideoCompressMainActivity videoCompressMainActivity = (VideoCompressMainActivity) this.target;
                // The reward dialog is dismissed first. The ad is then shown only if the ads
                // config and the rewarded loader both exist, and otherwise the click does nothing
                // more.
                videoCompressMainActivity.rewardDialog.dismiss();
                AdsManager adsManager = AdsManager.getInstance();
                MainActivityAdListener adListener = new MainActivityAdListener(videoCompressMainActivity);
                if (adsManager.config != null) {
                    AdsManager.VideoAdLoader videoAdLoader = adsManager.rewardedLoader;
                    if (videoAdLoader != null) {
                        videoAdLoader.showVideoAd(videoCompressMainActivity, adListener);
                        return;
                    }
                    return;
                }
                return;
            case 7: {
                MelmeRelJunkMessageActivity whatsAppActivity = (MelmeRelJunkMessageActivity) this.target;
                // The selection count comes from whichever adapter is active, grid or list, while
                // the byte total comes from the activity's selectedSize.
                int count = (whatsAppActivity.gridMode ? whatsAppActivity.gridAdapter.getSelectedItems() : whatsAppActivity.listAdapter.getSelectedItems()).size();
                long selectedSize = whatsAppActivity.selectedSize;
                MelmeRelJunkMessageActivity.ConfirmCleanFilesDialogFragment dialogFragment = new MelmeRelJunkMessageActivity.ConfirmCleanFilesDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog reads the keys "count" and "size" back from these arguments.
                bundle.putInt("count", count);
                bundle.putLong("size", selectedSize);
                dialogFragment.setArguments(bundle);
                dialogFragment.showSafely(whatsAppActivity, "ConfirmCleanFilesDialogFragment");
                // The analytics event is sent after the dialog is requested, whether or not
                // showSafely actually displayed it.
                Analytics.getInstance().sendEvent("click_clean_in_whatsapp_messages", null);
                return;
            }
            case 8: {
                WidgetFunctionActivity widgetFunctionActivity = (WidgetFunctionActivity) this.target;
                // The action goes through runIfPinSupported, wrapped as UiActionRunnable type 8.
                widgetFunctionActivity.runIfPinSupported(new UiActionRunnable(widgetFunctionActivity, 8));
                return;
            }
            case 9:
                ((WifiSecurityMainActivity) this.target).finish();
                return;
            default:
                // Every type not listed above, not only 10, is treated as a player control view
                // click.
                PlayerControlView.a((PlayerControlView) this.target, view);
                return;
        }
    }
}
