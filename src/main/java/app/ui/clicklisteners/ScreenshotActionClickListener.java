/*
 * Second multi-purpose click listener: type chooses the behaviour and target is cast to the
 * matching activity, holder or view. Its behaviours include leaving to the junk scanner, opening a
 * recycle-bin screenshot in the viewer, forwarding browser home clicks, and confirming video
 * replacement through a dialog. Others toggle the player overlay, close screens, and open location
 * settings. Any type above 10 is handed to a player control helper.
 */
package app.ui.clicklisteners;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.screenshot.adapter.RecycleBinAdapter;

import browser.BrowserFragment;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.debugdialog.DeveloperDialogClickListener;

import expandable.ExpandableGroup;
import expandable.ExpandableListPosition;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDeveloperActivity;
import fancy.lib.securebrowser.ui.view.WebBrowserHomeView;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelDeveloperActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.ArrayList;

import app.manager.DialogActionListener;

import app.photo.PhotoViewFragment;

import screenshotgroup.RecycleBinGroup;

public final class ScreenshotActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ScreenshotActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ScreenshotMainActivity screenshotMainActivity = (ScreenshotMainActivity) this.target;
                // Cases 0 and 4 both start the junk-scan preparation screen and then call
                // onLeaveToOtherFeature on the current activity.
                screenshotMainActivity.startActivity(new Intent(screenshotMainActivity, PrepareScanJunkActivity.class));
                screenshotMainActivity.onLeaveToOtherFeature();
                return;
            }
            case 1: {
                RecycleBinAdapter.RecycleBinItemViewHolder holder = (RecycleBinAdapter.RecycleBinItemViewHolder) this.target;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, which means the holder is no longer bound, so
                // there is nothing to open.
                if (bindingAdapterPosition == -1) {
                    return;
                }
                RecycleBinAdapter adapter = holder.outer;
                // The flat adapter position is mapped to a group and a child index through the
                // expandable list, and childPos then picks the screenshot.
                ExpandableListPosition position = adapter.expandableList.getExpandableListPosition(bindingAdapterPosition);
                ExpandableGroup group = (RecycleBinGroup) adapter.expandableList.getGroup(position);
                if (group != null) {
                    RecycleBinScreenshot screenshot = (RecycleBinScreenshot) group.items.get(position.childPos);
                    if (screenshot != null) {
                        RecycleBinAdapter.Listener listener = adapter.listener;
                        if (listener != null) {
                            // The viewer opens at the screenshot's index in the adapter's flat
                            // items list.
                            int indexOf = adapter.items.indexOf(screenshot);
                            PhotoViewFragment.show(((ScreenshotRecycleBinActivity.AdapterListener) listener).outer, indexOf, null);
                        }
                    }
                }
                return;
            }
            case 2:
                ((WebBrowserDeveloperActivity) this.target).finish();
                return;
            case 3: {
                WebBrowserHomeView.Listener listener = ((WebBrowserHomeView) this.target).listener;
                if (listener != null) {
                    // The outer fragment receives the clicked view and decides from it which home
                    // item was pressed.
                    BrowserFragment.handleHomeViewClick(((BrowserFragment.HomeViewListener) listener).outer, view);
                }
                return;
            }
            case 4: {
                SimilarPhotoMainActivity similarPhotoMainActivity = (SimilarPhotoMainActivity) this.target;
                similarPhotoMainActivity.startActivity(new Intent(similarPhotoMainActivity, PrepareScanJunkActivity.class));
                similarPhotoMainActivity.onLeaveToOtherFeature();
                return;
            }
            case 5:
                ((VideoCompressMainActivity) this.target).finish();
                return;
            case 6: {
                Object[] formatArgs = new Object[1];
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) this.target;
                // The dialog body is inflated with no parent, because the dialog builder attaches
                // it as its custom view.
                View dialogView = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.dialog_confirm_replace_original_video, null);
                CompoundButton replaceCheckBox = (CheckBox) dialogView.findViewById(R.id.cb_replace_original);
                // Replacing the originals is pre-selected. The positive action receives this
                // checkbox so that it can see the user's final choice.
                replaceCheckBox.setChecked(true);
                ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(view.getContext());
                builder.setPositiveButton(R.string.th_continue, new DialogActionListener(2, videoCompressPreviewActivity, replaceCheckBox), true);
                builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new DeveloperDialogClickListener(1));
                Resources resources = videoCompressPreviewActivity.getResources();
                ArrayList selectedVideos = videoCompressPreviewActivity.videos;
                int size = selectedVideos.size();
                formatArgs[0] = selectedVideos.size();
                // The plural form depends on the video count, and the same count fills the format
                // argument. In English, 1 video picks the singular text and 3 pick the plural with
                // "3".
                builder.message = resources.getQuantityString(R.plurals.confirm_video_compress_replaced_hint, size, formatArgs);
                builder.customView = dialogView;
                builder.create().show();
                return;
            }
            case 7: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                // The title bar's alpha serves as the overlay state. When visible, both bars fade
                // out and slide off by their own measured heights, up and down, and otherwise both
                // fade back in to their resting place.
                if (videoPlayerActivity.titleBar.getAlpha() > 0.0F) {
                    videoPlayerActivity.titleBar.animate().alpha(0.0F).translationY(-videoPlayerActivity.titleBar.getMeasuredHeight()).start();
                    videoPlayerActivity.bottomView.animate().alpha(0.0F).translationY(videoPlayerActivity.bottomView.getMeasuredHeight()).start();
                    videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
                } else {
                    videoPlayerActivity.titleBar.animate().alpha(1.0F).translationY(0.0F).start();
                    videoPlayerActivity.bottomView.animate().alpha(1.0F).translationY(0.0F).start();
                    videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(5888);
                }
                return;
            }
            case 8:
                ((MelmeRelDeveloperActivity) this.target).finish();
                return;
            case 9:
                ((WidgetFunctionActivity) this.target).finish();
                return;
            case 10:
                ((WifiSecurityMainActivity) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                // Every type not listed above, not only 11, goes to the player control helper.
                PlayerControlView.e_2.c((PlayerControlView.e_2) this.target, view);
                return;
        }
    }
}
