/*
 * Sends clicks from many screens through one View.OnClickListener. The constructor stores a target
 * object and an action number, and onClick switches on that number, casts the target to the type
 * that case expects and runs one action. Cases 0 to 16 cover selection toggles in photo and
 * screenshot lists, restores, closing activities, browser controls, replaying video, and
 * permission or settings requests. Any other number goes to a default handler. A target of the
 * wrong type for its number fails with ClassCastException when clicked.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import logging.Logger2;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;
import fancy.lib.securebrowser.ui.view.WebBrowserHomeView;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.screenshot.adapter.RecycleBinAdapter;
import app.screenshot.adapter.ScreenshotAdapter;

import expandable.ExpandableListPosition;

import groupedlist.GroupedAdapterBase;

import permission.PermissionHelper;

import photoadapter.PhotoGalleryAdapter;
import contract.GalleryPresenter;
import wu.PhotoItem;
import jalrivia.model.PhotoGroup;
import wu.FolderEntry;
import uu.GalleryPresenterContract;
import photos.PickerItem;
import jalrivia.ui.JalriViaGalleryFragment;

import app.brinelia.RecentAppLaunchFragment;

import screenshotgroup.RecycleBinGroup;
import screenshotgroup.ScreenshotGroup;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;

import router.RouterManager;

import browser.BrowserFragment;

import analytics.Analytics;
import format.RangeFormatter;
import browserutil.UrlUtils;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch case in onClick, and is fixed at construction.
     */
    public final int actionId;
    /**
     * The object the chosen case acts on; its runtime type must match that case's cast.
     */
    public final Object target;

    public ClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Payload for the range notifications below. A non-null payload lets RecyclerView rebind
        // the rows in place instead of treating them as full changes.
        Integer payload = 1;
        int id = actionId;
        int zero = 0;
        Object target = this.target;
        switch (id) {
            case 0:
                ((PermissionManagerMainActivity) target).titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
            case 1:
                {
                    PhotoGalleryAdapter.GroupViewHolder holder = (PhotoGalleryAdapter.GroupViewHolder) target;
                    int viewType = PhotoGalleryAdapter.VIEW_TYPE_SECTION;
                    // Case 1 resolves the holder's adapter position to its section, to find the
                    // photo group whose header box was tapped.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    PhotoGalleryAdapter adapter = holder.outer;
                    PhotoGroup picker = (PhotoGroup) adapter.getSection(
                            PhotoGalleryAdapter.PositionHelper.resolve(bindingAdapterPosition, adapter.sections).section);
                    if (picker != null) {
                        // Tapping a fully selected group clears it; any smaller selection selects
                        // all of its items.
                        boolean selectedAll = picker.isAllSelected();
                        ArrayList items = picker.items;
                        HashSet selected = picker.selected;
                        if (!selectedAll) {
                            selected.addAll(items);
                        } else {
                            selected.clear();
                        }
                        // The group row and its photos. For example, group row 4 with 10 photos
                        // notifies 11 rows starting at row 4.
                        adapter.notifyItemRangeChanged(bindingAdapterPosition, items.size() + 1,
                                payload);
                        // Lets the gallery adapter react to the new selection after the rows are
                        // refreshed.
                        adapter.onSelectionChanged();
                    }
                    return;
                }
            case 2:
                {
                    JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) target;
                    // Case 2 does nothing until the gallery has loaded its data.
                    if (fragment.dataLoaded) {
                        List albums = ((GalleryPresenterContract) fragment.presenterHolder.getPresenter()).groupByFolder();
                        ArrayList keys = new ArrayList<>();
                        HashMap selectionMap = fragment.selectionMap;
                        // Cleared first so the map holds only this tap's albums, each PickerItem
                        // key mapped to its folder entry.
                        selectionMap.clear();
                        for (FolderEntry entry : (List<FolderEntry>) albums) {
                            String albumName = entry.name;
                            int count = entry.photos.size();
                            PhotoItem album = entry.cover;
                            // Each album key carries the folder name, cover photo and photo count,
                            // plus all of the folder's photos.
                            PickerItem key = new PickerItem(albumName, album, count);
                            key.photos.addAll(entry.photos);
                            selectionMap.put(key, entry);
                            keys.add(key);
                        }
                        // The album list goes to RouterManager under "album_list" only when the
                        // first folder has photos. Otherwise the dialog is shown without it.
                        if (!albums.isEmpty() && !((FolderEntry) albums.get(0)).photos.isEmpty()) {
                            JalriViaGalleryFragment.AlbumListDialogFragment builder = new JalriViaGalleryFragment.AlbumListDialogFragment();
                            RouterManager.getInstance().putData(keys, "album_list");
                            builder.showIn(fragment, "AlbumDialogFragment");
                        } else {
                            new JalriViaGalleryFragment.AlbumListDialogFragment().showIn(fragment, "AlbumDialogFragment");
                        }
                    }
                    return;
                }
            case 3:
                {
                    RecentAppLaunchFragment fragment = (RecentAppLaunchFragment) target;
                    int defaultFilter = RecentAppLaunchFragment.DEFAULT_FILTER;
                    // Case 3 applies filter 1 to the recent app launch list.
                    fragment.applyFilter(1);
                    return;
                }
            case 4:
                {
                    ScreenshotMainActivity activity = (ScreenshotMainActivity) target;
                    // Case 4 is the select-all box. If it reports checked, every group's selection
                    // is cleared; otherwise every group selects all of its screenshots.
                    if (activity.selectAllCheckBox.isChecked()) {
                        ScreenshotAdapter adapter = activity.adapter;
                        int size = adapter.groups.size();
                        for (int index = 0; index < size; index++) {
                            ((ScreenshotGroup) adapter.getGroup(index)).selected.clear();
                        }
                        // Refreshes every row from position 0 to the item count.
                        // updateSelectionState then updates the select-all box and the clean
                        // button for the new selection.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                        adapter.updateSelectionState();
                    } else {
                        ScreenshotAdapter adapter = activity.adapter;
                        int size = adapter.groups.size();
                        for (int index = 0; index < size; index++) {
                            ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(index);
                            group.selected.addAll(group.screenshots);
                        }
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                        adapter.updateSelectionState();
                    }
                    return;
                }
            case 5:
                {
                    ScreenshotRecycleBinActivity activity = (ScreenshotRecycleBinActivity) target;
                    String tag = ScreenshotRecycleBinActivity.TAG;
                    ((ScreenshotRecycleBinPresenter) activity.presenterHolder.getPresenter())
                            .restoreItems(activity.adapter.getSelectedScreenshots());
                    return;
                }
            case 6:
                {
                    RecycleBinAdapter.RecycleBinGroupViewHolder holder = (RecycleBinAdapter.RecycleBinGroupViewHolder) target;
                    int viewType = RecycleBinAdapter.RecycleBinGroupViewHolder.viewType;
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    RecycleBinAdapter adapter = holder.outer;
                    // Case 6 finds the recycle bin group behind the tapped header box.
                    ExpandableListPosition position = adapter.expandableList.getExpandableListPosition(bindingAdapterPosition);
                    RecycleBinGroup group = (RecycleBinGroup) adapter.expandableList.getGroup(position);
                    if (group != null) {
                        HashSet selected = group.selected;
                        int size = selected.size();
                        List<RecycleBinScreenshot> items = group.screenshots;
                        // The inner test gives 1 only when the group is fully selected. A group
                        // with none or some selected therefore selects all, and a full group is
                        // cleared.
                        if ((size >= items.size() ? 1 : zero) == 0) {
                            selected.addAll(items);
                        } else {
                            selected.clear();
                        }
                        // Refreshes the header and its children: a header at row 2 with 5
                        // screenshots refreshes rows 2 to 7.
                        adapter.notifyItemRangeChanged(bindingAdapterPosition, items.size() + 1,
                                payload);
                        // Updates the restore and delete buttons for the new selection.
                        adapter.updateSelectionState();
                    }
                    return;
                }
            case 7:
                {
                    Activity activity = (WebBrowserSettingsActivity) target;
                    int defaultValue = WebBrowserSettingsActivity.DEFAULT_VALUE;
                    // Case 7 closes the browser settings screen.
                    activity.finish();
                    return;
                }
            case 8:
                {
                    BrowserMessageBar bar = (BrowserMessageBar) target;
                    Runnable callback = bar.hideRunnable;
                    // Case 8 cancels the pending auto-hide before calling the listener. It then
                    // runs the hide step at once, so the bar closes now and no delayed hide
                    // remains queued.
                    bar.removeCallbacks(callback);
                    BrowserMessageBar.Listener listener = bar.listener;
                    // The listener is optional; the bar still hides without one.
                    if (listener != null) {
                        listener.onActionClicked();
                    }
                    callback.run();
                    return;
                }
            case 9:
                {
                    // Case 9 needs a home view listener, and a set listener must be the browser
                    // fragment's HomeViewListener.
                    WebBrowserHomeView.Listener homeListener = ((WebBrowserHomeView) target).listener;
                    if (homeListener != null) {
                        BrowserFragment.HomeViewListener holder = (BrowserFragment.HomeViewListener) homeListener;
                        Logger2 logger = BrowserFragment.logger;
                        BrowserFragment fragment = holder.outer;
                        FragmentActivity activity = fragment.getActivity();
                        // Only a BrowserActivity host opens the address editor; with any other
                        // host the tap does nothing.
                        if (activity instanceof BrowserFragment.BrowserActivity) {
                            BrowserFragment.BrowserActivity browserActivity = (BrowserFragment.BrowserActivity) activity;
                            String url = fragment.webView.getUrl();
                            // A blank page address is passed as null, so no current address is
                            // handed over.
                            browserActivity.openEditUrl(UrlUtils.isBlankUrl(url) ? null : url);
                        }
                    }
                    return;
                }
            case 10:
                {
                    SimilarPhotoMainActivity activity = (SimilarPhotoMainActivity) target;
                    int defaultPosition = SimilarPhotoMainActivity.DEFAULT_POSITION;
                    // Case 10 closes the similar photo screen.
                    activity.finish();
                    return;
                }
            case 11:
                {
                    SimilarPhotoRecycleBinActivity activity = (SimilarPhotoRecycleBinActivity) target;
                    ArrayList list = activity.adapter.getSelectedPhotos();
                    ((PhotoRecycleBinPresenter) activity.presenterHolder.getPresenter()).restorePhotos(list);
                    Analytics analytics = Analytics.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("range", RangeFormatter.formatCountRange(list.size()));
                    analytics.sendEvent("restore_similar_photos", map);
                    return;
                }
            case 12:
                {
                    VideoCompressMainActivity activity = (VideoCompressMainActivity) target;
                    int sortModeDefault = VideoCompressMainActivity.DEFAULT_SORT_MODE;
                    // Case 12 asks for all-files access from API 30 (Android 11) on. Earlier
                    // versions get the storage write and read permission request instead. Both
                    // paths use request code 257.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PermissionHelper.requestAllFilesAccess(activity, 257, true);
                    } else {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"}, 257);
                    }
                    return;
                }
            case 13:
                {
                    Activity activity = (VideoCompressPreviewActivity) target;
                    Logger2 logger = VideoCompressPreviewActivity.logger;
                    // Case 13, like cases 7, 10 and 15, only closes its activity.
                    activity.finish();
                    return;
                }
            case 14:
                {
                    VideoPlayerActivity activity = (VideoPlayerActivity) target;
                    // Case 14 replays the video from the start: seek to 0 ms, then play as soon as
                    // it is ready.
                    activity.player.seekTo(0L);
                    activity.player.setPlayWhenReady(true);
                    return;
                }
            case 15:
                {
                    MelmeRelMainActivity activity = (MelmeRelMainActivity) target;
                    Logger2 logger = MelmeRelMainActivity.logger;
                    activity.finish();
                    return;
                }
            case 16:
                {
                    Context context = (WifiSecurityMainActivity) target;
                    int defaultState = WifiSecurityMainActivity.DEFAULT_STATE;
                    // Case 16 opens the system Wi-Fi settings screen.
                    context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    return;
                }
            default:
                // Any action number outside 0 to 16 passes the target and view to d_2.b, so such a
                // target must be a d_2.
                io.bidmachine.rendering.internal.view.d_2.b((io.bidmachine.rendering.internal.view.d_2) target, view);
                return;
        }
    }
}
