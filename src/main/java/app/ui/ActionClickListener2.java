/*
 * Routes a view click to one of many unrelated screen actions. The constructor stores a target
 * object and an integer action id, and onClick switches on that id, casts the target to the type
 * that branch expects and runs the branch's steps on it. Several branches just finish an activity.
 * Others restart the network speed test, toggle gallery or screenshot selection, open a photo
 * viewer, re-sort videos, scroll a thumbnail strip, or log analytics before starting an animation.
 * No state is kept between clicks beyond the two final fields, and a target of the wrong type for
 * its id throws ClassCastException at the cast.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import browser.BrowserFragment;
import browserdialog.BrowserInputDialogFragment;
import app.media.CallbackDispatcher;
import chart.SpeedChartData;
import chart.SpeedSampleSeries;
import com.velvotra.core.AdsManager;
import dialog.DialogState;
import grouped.GroupedAdapter;
import app.core.FeatureGates;
import app.base.BaseFragment;
import groupedlist.GroupedAdapterBase;
import home.HomeFragment;
import permission.PermissionHelper;
import jalrivia.ui.AlbumClickListener;
import jalrivia.ui.JalriViaGalleryFragment;
import fancy.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;
import jalrivia.model.PhotoGroup;
import photoadapter.PhotoGalleryAdapter;
import photoadapter.PickerFragment;
import app.photo.PhotoViewFragment;
import app.ui.recentapp.RecentAppDurationSheet;
import app.brinelia.RecentAppScreenFragment;
import recyclebin.RecycleBinPhotoAdapter;
import photogroup.PhotoDayGroup;
import app.screenshot.adapter.ScreenshotAdapter;
import screenshotgroup.ScreenshotGroup;
import speedchart.SpeedChartHelper;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import app.core2.TaskDispatcher;
import videomodel.CompressPreviewItem;
import app.media2.MediaProbe;

import fancy.lib.main.ui.activity.SuggestRemoveAdsActivity;
import fancy.lib.main.ui.activity.developer.PermissionsDeveloperActivity;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaGuideActivity;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.DispatchTaskRunnable;
import fancy.lib.melmerel.ui.activity.MelmeRelJunkMessageActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;
import fancy.optimizer.ui.view.RocketAnimationView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Shared click listener that runs the handler selected by {@code actionId} on {@code target}.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance runs the same branch on every click it
     * receives.
     */
    public final int actionId;
    /**
     * Receiver of the action; its runtime type must match the cast made by the branch for
     * actionId.
     */
    public final Object target;

    /**
     * Takes the target before the id, the reverse of the field order; neither value is checked
     * here, so a mismatch only surfaces on the first click.
     */
    public ActionClickListener2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Each branch does its own cast, so a wrong target type fails only when that branch runs; the
     * clicked view is passed on only by case 22 and the default branch.
     */
    @Override
    public final void onClick(View view) {
        // Any id outside 0 to 22 falls through to the default branch, so its target must be a
        // privacy c_2.
        switch (actionId) {
            case 0:
                ((SuggestRemoveAdsActivity) target).finish();
                break;
            case 1:
                ((PermissionsDeveloperActivity) target).finish();
                break;
            // Restarts the speed test: shows the gauge again, blanks both speed texts, rebuilds
            // the chart with fresh download and upload series, hides the restart button, then
            // schedules the next step one second later.
            case 2: {
                NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) target;
                Analytics.getInstance().logEvent("ACT_NetworkSpeedTestRestart", null);
                activity.gaugeView.setVisibility(View.VISIBLE);
                activity.resultLayout.setVisibility(View.GONE);
                activity.gaugeView.reset();
                activity.uploadSpeedTextView.setText("- -");
                activity.downloadSpeedTextView.setText("- -");
                SpeedChartHelper chartHelper = activity.speedChartHelper;
                chartHelper.state = 1;
                chartHelper.maxValue = 100.0F;
                SpeedChartData chartData = chartHelper.chartData;
                List seriesList = chartData.seriesList;
                // Old series are cleared only when the list exists; recalculate then runs over the
                // emptied chart before the new series are added.
                if (seriesList != null) {
                    seriesList.clear();
                }
                chartData.recalculate();
                // The download series is created and added before the upload series, so it sits
                // first in seriesList; updateBounds runs on each series before its add.
                SpeedSampleSeries downloadSeries = chartHelper.createSeries(SpeedChartHelper.SpeedType.DOWNLOAD);
                chartHelper.downloadSeries = downloadSeries;
                SpeedChartData downloadChartData = chartHelper.chartData;
                downloadChartData.updateBounds(downloadSeries);
                downloadChartData.seriesList.add(downloadSeries);
                SpeedSampleSeries uploadSeries = chartHelper.createSeries(SpeedChartHelper.SpeedType.UPLOAD);
                chartHelper.uploadSeries = uploadSeries;
                SpeedChartData uploadChartData = chartHelper.chartData;
                uploadChartData.updateBounds(uploadSeries);
                uploadChartData.seriesList.add(uploadSeries);
                activity.restartButton.setVisibility(View.GONE);
                ((NetworkSpeedTestPresenter) activity.presenterHolder.getPresenter()).hideLoading();
                // The runnable is posted on the content view with a 1000 ms delay, so it runs on
                // the main thread after the reset views have been shown for about a second.
                activity.contentView.postDelayed(new TaskDispatcher(activity, 14), 1000L);
                break;
            }
            case 3: {
                TelsaRaGuideActivity activity = (TelsaRaGuideActivity) target;
                // Starts the main screen before finishing the guide, so the guide leaves the back
                // stack and pressing back does not return to it.
                activity.startActivity(new Intent(activity, TelsaRaMainActivity.class));
                activity.finish();
                break;
            }
            case 4:
                ((TelsaRaSettingsActivity) target).finish();
                break;
            case 5:
                ((PermissionManagerMainActivity) target).finish();
                break;
            case 6: {
                // Nothing happens when no picker listener is set or when the album dialog has no
                // parent fragment.
                PickerFragment.PickerListener listener = ((PickerFragment) target).listener;
                if (listener != null) {
                    // The listener is cast to AlbumClickListener; its dialog's parent fragment
                    // gets the new title and a rescan before the dialog is dismissed.
                    JalriViaGalleryFragment.AlbumListDialogFragment dialogFragment = ((AlbumClickListener) listener).dialog;
                    JalriViaGalleryFragment parentFragment = (JalriViaGalleryFragment) dialogFragment.getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.albumTitle.setText(R.string.recently);
                        ((JalriViaGalleryPresenter) parentFragment.presenterHolder.getPresenter()).startScan();
                        dialogFragment.dismiss();
                    }
                }
                break;
            }
            case 7: {
                JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) target;
                // The checkbox state picks the direction: when checked, every group's selection is
                // cleared; otherwise each group adds all its items to its selection.
                if (fragment.selectAllCheckBox.isChecked()) {
                    PhotoGalleryAdapter adapter = fragment.adapter;
                    int groupCount = adapter.sections.size();
                    for (int i = 0; i < groupCount; i++) {
                        PhotoGroup photoGroup = (PhotoGroup) adapter.getSection(i);
                        photoGroup.selectedItems.clear();
                    }
                    // Payload 1 asks bound rows for a partial rebind; the range covers every
                    // adapter position from 0 to getItemCount, and the selection callback runs
                    // afterwards.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                    adapter.onSelectionChanged();
                } else {
                    PhotoGalleryAdapter adapter = fragment.adapter;
                    int groupCount = adapter.sections.size();
                    for (int i = 0; i < groupCount; i++) {
                        PhotoGroup photoGroup = (PhotoGroup) adapter.getSection(i);
                        photoGroup.selectedItems.addAll(photoGroup.items);
                    }
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                    adapter.onSelectionChanged();
                }
                break;
            }
            case 8: {
                RecentAppMainActivity recentAppMainActivity = (RecentAppMainActivity) target;
                // The usage-access request is made first, then the start time is marked and a
                // delayed callback is queued under the "Usage" key, all within this one click.
                PermissionHelper.requestUsageAccess(recentAppMainActivity, 273, true);
                AdsManager.getInstance();
                AdsManager.markStartTime();
                FeatureGates.runDelayed(new CallbackDispatcher(23), "Usage");
                break;
            }
            case 9:
                ((RecentAppDurationSheet) target).onDurationSelected(4);
                break;
            case 10: {
                RecentAppScreenFragment recentAppScreenFragment = (RecentAppScreenFragment) target;
                FragmentActivity activity = recentAppScreenFragment.getActivity();
                // The sheet is shown only when the host is a RecentAppMainActivity; a detached
                // fragment returns null from getActivity, fails the instanceof test, and the click
                // does nothing.
                if (activity instanceof RecentAppMainActivity) {
                    RecentAppMainActivity recentAppMainActivity2 = (RecentAppMainActivity) activity;
                    RecentAppDurationSheet recentAppDurationSheet = new RecentAppDurationSheet();
                    Bundle args = new Bundle();
                    // The duration travels in the arguments bundle, which Android keeps when the
                    // fragment is recreated, rather than in a field on the sheet.
                    args.putInt("sddf:duration_usage", 2);
                    recentAppDurationSheet.setArguments(args);
                    recentAppDurationSheet.showSafely(recentAppMainActivity2, "StatisticsDurationDialogFragment");
                }
                break;
            }
            case 11: {
                ScreenshotAdapter.ItemViewHolder itemViewHolder = (ScreenshotAdapter.ItemViewHolder) target;
                int inflatePosition = itemViewHolder.getBindingAdapterPosition();
                ScreenshotAdapter screenshotAdapter = itemViewHolder.outer;
                // When the adapter has a header, the binding position is shifted down by one
                // before being resolved into a group index and a child index.
                GroupedAdapter.ItemPosition expandableListPos = GroupedAdapter.PositionHelper.resolve(screenshotAdapter.hasHeader() ? inflatePosition - 1 : inflatePosition, screenshotAdapter.groups);
                ScreenshotGroup screenshotGroup = (ScreenshotGroup) screenshotAdapter.getGroup(expandableListPos.groupIndex);
                if (screenshotGroup != null) {
                    Screenshot screenshot = screenshotGroup.getScreenshot(expandableListPos.childIndex);
                    if (screenshot != null) {
                        // Toggles membership: an unselected screenshot is added, and a selected
                        // one is removed.
                        if (!screenshotGroup.selected.contains(screenshot)) {
                            screenshotGroup.selected.add(screenshot);
                        } else {
                            screenshotGroup.selected.remove(screenshot);
                        }
                        screenshotAdapter.notifyItemChanged(inflatePosition, 1);
                        // The second refresh targets the group's header row. For a child at
                        // position 7 with childIndex 2, it refreshes 7 - 2 - 1 = 4, the row just
                        // before child 0.
                        screenshotAdapter.notifyItemChanged(inflatePosition - expandableListPos.childIndex - 1, 1);
                        screenshotAdapter.updateSelectionState();
                    }
                }
                break;
            }
            case 12:
                ((WebBrowserBookmarkActivity) target).finish();
                break;
            case 13: {
                BrowserInputDialogFragment inputDialogFragment = (BrowserInputDialogFragment) target;
                BrowserFragment parentFragment = (BrowserFragment) inputDialogFragment.getParentFragment();
                // Acts only with a BrowserFragment parent. The pending text is loaded once and
                // then cleared so it cannot load again, and the dialog is dismissed even when no
                // text was pending.
                if (parentFragment != null) {
                    DialogState dialogState = inputDialogFragment.dialogState;
                    String str = dialogState.pendingText;
                    if (str != null) {
                        parentFragment.loadNewUrl(str);
                        dialogState.pendingText = null;
                    }
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws once
                    // the host's state has been saved.
                    dialogState.dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 14: {
                RecycleBinPhotoAdapter.PhotoViewHolder photoViewHolder = (RecycleBinPhotoAdapter.PhotoViewHolder) target;
                int flatPosition = photoViewHolder.getBindingAdapterPosition();
                RecycleBinPhotoAdapter photoAdapter = photoViewHolder.adapter;
                // Unlike the screenshot branch, no header offset is applied before the flat
                // position is resolved.
                GroupedAdapterBase.ItemPosition groupPos = GroupedAdapterBase.PositionHelper.resolve(flatPosition, photoAdapter.groups);
                PhotoDayGroup photoGroup = (PhotoDayGroup) photoAdapter.getGroup(groupPos.groupIndex);
                if (photoGroup != null) {
                    int childPos = groupPos.childIndex;
                    RecycleBinPhoto photo = photoGroup.items.get(childPos);
                    if (photo != null) {
                        RecycleBinPhotoAdapter.OnPhotoClickListener photoClickListener = photoAdapter.listener;
                        if (photoClickListener != null) {
                            // The viewer index is the photo's place in the adapter's flat photos
                            // list, not its child index within the day group; indexOf yields -1
                            // when the photo is absent from that list.
                            int position = photoAdapter.photos.indexOf(photo);
                            SimilarPhotoRecycleBinActivity.PhotoClickListener recycleBinListener = (SimilarPhotoRecycleBinActivity.PhotoClickListener) photoClickListener;
                            PhotoViewFragment.show(recycleBinListener.activity, position, null);
                        }
                    }
                }
                break;
            }
            case 15:
                ((ToolbarSettingActivity) target).finish();
                break;
            case 16: {
                VideoCompressMainActivity activity = (VideoCompressMainActivity) target;
                ArrayList list = activity.allVideos;
                Comparator<CompressPreviewItem> currentComparator = activity.sortComparator;
                Comparator descending = MediaProbe.lock;
                // The comparator is compared by reference. Only the size order switches to the
                // date order, and any other value, null included, switches to the size order.
                activity.groupAndSortVideos(list, currentComparator == descending ? MediaProbe.pool : descending);
                break;
            }
            case 17: {
                VideoCompressPreviewActivity.VideoThumbHolder videoThumbHolder = (VideoCompressPreviewActivity.VideoThumbHolder) target;
                int position = videoThumbHolder.getBindingAdapterPosition();
                // A negative position means the holder is not bound to an adapter row, so the
                // click is ignored by returning early.
                if (position < 0) {
                    return;
                }
                VideoCompressPreviewActivity videoCompressPreviewActivity = videoThumbHolder.activity;
                // Scroll distance is the offset from the centre item times the item width.
                // Clicking position 6 with centre index 4 and width 120 px scrolls 240 px right; a
                // position left of centre gives a negative distance.
                videoCompressPreviewActivity.recyclerView.smoothScrollBy((position - videoCompressPreviewActivity.layoutManager.getCenterItemIndex()) * videoCompressPreviewActivity.layoutManager.itemWidth, 0);
                break;
            }
            case 18:
                ((MelmeRelJunkMessageActivity) target).finish();
                break;
            case 19: {
                WidgetFunctionActivity widgetFunctionActivity = (WidgetFunctionActivity) target;
                // The runnable only runs if runIfPinSupported lets it; that check is made inside
                // the activity.
                widgetFunctionActivity.runIfPinSupported(new DispatchTaskRunnable(widgetFunctionActivity, 2));
                break;
            }
            case 20:
                ((WidgetManualGuideActivity) target).finish();
                break;
            case 21: {
                // The rocket view's listener must be the app.ui.callback dispatcher, not the
                // app.media one imported above, and its target must be the HomeFragment; either
                // cast fails otherwise.
                HomeFragment homeFragment = (HomeFragment) ((app.ui.callback.CallbackDispatcher) ((RocketAnimationView) target).listener).target;
                Analytics analytics = Analytics.getInstance();
                HashMap map = new HashMap<>();
                map.put("part", "rocket");
                // The click is logged with part set to rocket before the animation is launched, so
                // the event is recorded even if the launch fails.
                analytics.logEvent("CLK_HomePage_PrimaryButton", map);
                homeFragment.launchRocketAnimation();
                break;
            }
            case 22:
                PlayerControlView.a((PlayerControlView) target, view);
                break;
            default:
                io.bidmachine.rendering.internal.view.privacy.c_2.d((io.bidmachine.rendering.internal.view.privacy.c_2) target, view);
                break;
        }
    }
}
