/*
 * Shared click listener: actionId picks what a click does, and target is cast to the type that
 * branch expects. The branches start the compress preview with the selected video ids, open the
 * player for a preview item, ask before cancelling a compression, toggle playback, restore
 * selected recycle-bin files, open Wi‑Fi settings, or toggle the home drawer. The remaining ids
 * forward target and view.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import analytics.Analytics;
import cleanercontract.FileRecycleBinPresenterApi;
import app.ui2.ConfirmDialogClickListener;
import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.optimizer.ui.activity.MainActivity;
import home.HomeFragment;
import format.RangeFormatter;
import videomodel.CompressPreviewItem;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                VideoCompressMainActivity activity = (VideoCompressMainActivity) target;
                // Only ids go into the Intent. They are copied into an ArrayList so the
                // Serializable overload of putExtra applies, and "vlpa:video_list" is the key
                // VideoCompressPreviewActivity.onCreate reads back.
                List videos = (List) activity.selectedVideos.stream().map(new VideoKeyFunction()).collect(Collectors.toList());
                Intent intent = new Intent(activity, VideoCompressPreviewActivity.class);
                intent.putExtra("vlpa:video_list", new ArrayList(videos));
                // The result of the preview comes back to this activity's onActivityResult with
                // requestCode 273.
                activity.startActivityForResult(intent, 273);
                break;
            case 1:
                // Here target is the preview item itself, as
                // VideoCompressPreviewActivity.showVideo sets it on its large thumbnail. Only its
                // path reaches the player, under "vpa:path".
                CompressPreviewItem item = (CompressPreviewItem) target;
                Context viewContext = view.getContext();
                String path = item.path;
                Intent playerIntent = new Intent(viewContext, VideoPlayerActivity.class);
                playerIntent.putExtra("vpa:path", path);
                viewContext.startActivity(playerIntent);
                break;
            case 2:
                VideoCompressingActivity compressingActivity = (VideoCompressingActivity) target;
                com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder dialogBuilder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(compressingActivity);
                dialogBuilder.setMessage(R.string.dialog_msg_cancel_compression);
                dialogBuilder.setNegativeButton(R.string.no, null);
                dialogBuilder.setPositiveButton(R.string.yes, new ConfirmDialogClickListener(compressingActivity, 7), true);
                // The dialog is kept in dialog. Yes runs ConfirmDialogClickListener action 7,
                // while no only closes it.
                compressingActivity.dialog = dialogBuilder.create();
                compressingActivity.dialog.setOnDismissListener(new CancelDialogDismissListener(compressingActivity));
                compressingActivity.dialog.show();
                break;
            case 3:
                VideoPlayerActivity player = (VideoPlayerActivity) target;
                // State 4 is Player.STATE_ENDED in Media3. Seeking to 0 first makes the toggle
                // below replay from the start instead of staying at the end.
                if (player.player.getPlaybackState() == 4) {
                    player.player.seekTo(0L);
                }

                androidx.media3.exoplayer.ExoPlayer exoPlayer = player.player;
                // Flipping playWhenReady both pauses and resumes, so one control serves both.
                exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
                break;
            case 4:
                FileRecycleBinActivity fragment = (FileRecycleBinActivity) target;
                // The set is handed over as is. The size logged below is read after restoreFiles
                // returns, so it reflects the set as restoreFiles leaves it.
                HashSet similarItems = fragment.adapter.selectedFiles;
                ((FileRecycleBinPresenterApi) fragment.presenterHolder.getPresenter()).restoreFiles(similarItems);
                Analytics analytics = Analytics.getInstance();
                HashMap params = new HashMap<>();
                // The event carries RangeFormatter.getRange of the count under "range", not the
                // raw count.
                params.put("range", RangeFormatter.getRange(similarItems.size()));
                analytics.sendEvent("restore_similar_photos", params);
                break;
            case 5:
                WifiSecurityMainActivity context = (WifiSecurityMainActivity) target;
                context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 6:
                Fragment fragment1 = (HomeFragment) target;
                MainActivity mainActivity = (MainActivity) fragment1.getActivity();
                // getActivity() is null once the fragment is detached, and a finishing activity is
                // also skipped.
                if (mainActivity != null && !mainActivity.isFinishing()) {
                    NavigationView navigationView = mainActivity.navigationView;
                    // An open drawer closes and a closed one opens, so the control toggles it.
                    if (mainActivity.drawerLayout.isDrawerOpen(navigationView)) {
                        mainActivity.drawerLayout.closeDrawer(mainActivity.navigationView);
                    } else {
                        mainActivity.drawerLayout.openDrawer(mainActivity.navigationView);
                    }
                }
                break;
            case 7:
                // Ids 7, 8 and every other value forward target and view to a static method of the
                // class that target is cast to.
                PlayerControlView.b_2.f((PlayerControlView.b_2) target, view);
                break;
            case 8:
                io.bidmachine.media3.ui.i_2.k((io.bidmachine.media3.ui.i_2) target, view);
                break;
            default:
                io.bidmachine.rendering.internal.view.d_2.a((io.bidmachine.rendering.internal.view.d_2) target, view);
                break;
        }
    }
}
