/*
 * One callback object serves many unrelated interfaces. The constructor stores a target and a type
 * code, and each interface method casts the target to the class it expects. Where one method
 * serves several callers, the type chooses the branch. Each type must be paired with the matching
 * target class and used only through its intended method, otherwise the cast throws
 * ClassCastException.
 */
package app.ui.callback;


import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;

import com.explorestack.protobuf.adcom.Context;
import com.google.android.material.navigation.NavigationView;
import com.welvelix.common.ui.view.TitleBar;

import contract.BookmarkContract;

import database.DatabaseOpenHelper;

import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;
import fancy.lib.toolbar.receiver.RetryStartToolbarReceiver;
import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelMainActivity;

import io.bidmachine.BidMachine;
import io.bidmachine.BidToken;
import io.bidmachine.Executable;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.TargetingParams;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.ads.networks.gam_dynamic.t_2;
import io.bidmachine.g0_2;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.n_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.utils.lazy.LazyValue;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import dao.RecycleBinPhotoCursors;

import photogroup.PhotoDayGroup;

import cleaner.RecycleBinManager;


import service.ServiceLauncher;

import storage.DatabaseHolder;

import toolbar.ToolbarConfig;

import app.util.CommonUtils;

public final class BrowserMultiCallback implements BrowserMessageBar.Callback, lz.c_2,
        ServiceLauncher.Callback, TitleBar.MenuItemAction,
        LazyValue, Executable, io.bidmachine.util.Executable, ListenerSet.Event, tasks.CleanTask.Listener {

    /**
     * Chooses the branch in the methods shared by several callers (execute, get, invoke and
     * onCleanFinished); apply and the single-purpose methods ignore it.
     */
    public final int type;
    /**
     * Each method casts this to its own expected class, so it must match both the type and the
     * method that is called.
     */
    public final Object target;

    public BrowserMultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the recycle-bin list grouped by days left. It queries photos deleted in the last
     * seven days, computes each photo's remaining days, and returns PhotoDayGroup entries ordered
     * from 1 to 7 days left, skipping days that have no photos. The argument is not used.
     */
    @Override
    public final Object apply(Object t) {
        RecycleBinManager manager = ((PhotoRecycleBinPresenter) target).recycleBinManager;
        // Two clocks are read here: currentTimeMillis for the days-left count and now for the
        // query window, a moment apart.
        long currentTimeMillis = System.currentTimeMillis();
        SparseArray dayGroups = new SparseArray<>();
        DatabaseHolder databaseHolder = manager.databaseHolder;
        ArrayList photos = new ArrayList<>();
        String[] selectionArgs = new String[2];
        long now = System.currentTimeMillis();
        SQLiteDatabase readableDatabase = ((DatabaseOpenHelper) databaseHolder.openHelper).getReadableDatabase();
        // Photos deleted within the last 7 days
        selectionArgs[0] = String.valueOf(now - 7 * 86400000L);
        selectionArgs[1] = String.valueOf(now);
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = readableDatabase.query("photo_recycle_bin", null, "deleted_time >= ? AND deleted_time < ?",
                selectionArgs, null, null, null)) {
            // A null or empty cursor leaves photos empty, and the method then returns an empty
            // list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    photos.add(RecycleBinPhotoCursors.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }
        for (RecycleBinPhoto photo : (ArrayList<RecycleBinPhoto>) photos) {
            // Days left before the photo is removed for good
            int daysLeft = 7 - (int) ((currentTimeMillis - photo.deletedTime) / 86400000L);
            // Example: a photo deleted 2.5 days ago gives 2 whole elapsed days by integer
            // division, so daysLeft is 5. At seven elapsed days daysLeft is 0, and the photo is
            // dropped.
            if (daysLeft > 0) {
                // The SparseArray is keyed by day count, so photos with the same days left share
                // one list.
                List group = (List) dayGroups.get(daysLeft);
                if (group == null) {
                    group = new ArrayList<>();
                    dayGroups.put(daysLeft, group);
                }
                group.add(photo);
            }
        }
        ArrayList result = new ArrayList<>();
        // Walking the keys from 1 to 7 puts the soonest-expiring photos first.
        for (int days = 1; days <= 7; days++) {
            List group = (List) dayGroups.get(days);
            if (!CommonUtils.isEmpty(group)) {
                result.add(new PhotoDayGroup(days, group));
            }
        }
        return result;
    }

    /**
     * Makes the call chosen by type with the target and the argument t. Any type other than 9, 10,
     * 11, 16 or 17 adds t, as a View, to the target set.
     */
    @Override
    public final void execute(Object t) {
        switch (type) {
            case 9:
                ((Context.Device.Builder) target).setLang((String) t);
                break;
            case 10:
                ((Session.Context.Builder) target).addData((ContextualData.Builder) t);
                break;
            case 11:
                TargetingParams.a((App.Builder) target, (String[]) t);
                break;
            case 16:
                io.bidmachine.ads.networks.mraid.j_2.c((PrivacySheetParams) target, (android.content.Context) t);
                break;
            case 17:
                MraidAdView.e((MraidAdView) target, (String) t);
                break;
            default:
                ((Set) target).add((View) t);
                break;
        }
    }

    /**
     * Opens the file recycle bin screen from the main activity held as the target.
     */
    @Override
    public final void onTitleButtonClick(View view) {
        MelmeRelMainActivity activity = (MelmeRelMainActivity) target;
        activity.startActivity(new Intent((android.content.Context) activity, FileRecycleBinActivity.class));
    }

    /**
     * Returns the result of the call chosen by type. Types other than 7, 8, 12, 13 and 14 fall
     * through to the WaterfallLoader branch.
     */
    @Override
    public final Object get() {
        switch (type) {
            case 7:
                return BidMachine.c((Boolean) target);
            case 8:
                return g0_2.c((BidToken) target);
            case 12:
                return io.bidmachine.ads.networks.adaptiverendering.e_2.g((Rendering.CacheType) target);
            case 13:
                return io.bidmachine.ads.networks.gam_dynamic.k_2.a((NetworkAdUnit) target);
            case 14:
                return t_2.d((t_2) target);
            default:
                return WaterfallLoader.a((WaterfallLoader) target);
        }
    }

    /**
     * Delivers an event to the listener t. Type 18 passes media metadata, type 19 passes metadata,
     * and any other type passes an analytics event time.
     */
    @Override
    public final void invoke(Object t) {
        switch (type) {
            case 18:
                SimpleBasePlayer.O((MediaMetadata) target, (Player.Listener) t);
                break;
            case 19:
                n_2.d_2.h((Metadata) target, (Player.Listener) t);
                break;
            default:
                DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) target, (AnalyticsListener) t);
                break;
        }
    }

    /**
     * Asks the bookmark screen's presenter to undo the removals it still holds as pending.
     */
    @Override
    public final void onActionClicked() {
        WebBrowserBookmarkActivity activity = (WebBrowserBookmarkActivity) target;
        ((BookmarkContract) activity.presenterHolder.getPresenter()).undoPendingRemoves();
    }

    /**
     * Receives the result of starting the toolbar service. On success it only logs; on failure it
     * also schedules a broadcast to the retry receiver.
     */
    @Override
    public final void onResult(boolean success) {
        ToolbarConfig config = (ToolbarConfig) target;
        ToolbarConfig.LOG.debug("startToolbarServiceOnAppCreateIfNeeded, success: " + success);
        if (!success) {
            android.content.Context context = config.context;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
            // Retry in 30 seconds
            long currentTimeMillis = System.currentTimeMillis() + 30000;
            // Without an AlarmManager no retry is scheduled, and the failure is only logged.
            if (alarmManager != null) {
                Intent intent = new Intent(context, RetryStartToolbarReceiver.class);
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 190603, intent, 201326592);
                alarmManager.set(0, currentTimeMillis, broadcast);
            }
        }
    }

    /** The messenger cleaner's clean ended. */
    @Override
    public final void onCleanFinished(long freedSize) {
        // Only type 5 forwards the freed size; any other type ignores the event.
        switch (type) {
            case 5: {
                contract.WhatsAppCleanerMainView view = ((fancy.lib.melmerel.ui.presenter.MelmeRelMainPresenter) target).view;
                // When the presenter's view is null, the freed size is dropped.
                if (view != null) {
                    view.onCleanFinished(freedSize);
                }
                return;
            }
        }
    }
}
