/*
 * Bundles many unrelated callbacks into one object that stores a target and a kind number. Every
 * interface method casts target to the type it expects and then forwards the call. Several methods
 * also switch on kind. The caller has to pair the target type and kind with whichever interface it
 * hands this object to. The only logic of its own is in apply, which reads the recycle-bin table
 * and groups recent deletions by the number of days they are still kept.
 */
package app.ui.callback;

import app.util.CommonUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.explorestack.protobuf.adcom.Context;

import advancetab.AdvanceTabFragment;
import home.BannerAdCallback;
import browsercontract.EditUrlView;
import browsercontract.ManageTabContract;
import database.DatabaseOpenHelper;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;
import fancy.lib.melmerel.model.RecycledFile;
import fancy.lib.melmerel.ui.presenter.FileRecycleBinPresenter;
import fancy.optimizer.ui.view.FullSizeScrollView;
import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.BidMachine;
import io.bidmachine.Executable;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.t_2;
import io.bidmachine.f0_2;
import io.bidmachine.m1_2;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;
import io.bidmachine.y0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mvp.PresenterBase;
import adsupport.NativeAdInfo;
import presenter.PresenterActivity;
import cleaner.RecycleBinManager;
import cursor.RecycleBinCursor;
import storage.DatabaseHolder;
import screenshotgroup.RecycleBinGroup;

/**
 * One instance serves only the callbacks that match its target's type; calling any other method on
 * it fails with a ClassCastException at the first cast.
 */
public final class ActionDispatcher implements BrowserMessageBar.MessageBarListener, lz.b_2, lz.c_2,
        FullSizeScrollView.ScrollChangeListener, com.velvotra.core.AdsManager.NativeAdLoadedListener, LazyValue, ThrowableRunnable, Executable,
        ListenerSet.Event, Consumer, ProgressiveMediaExtractor.Factory, DecoderOutputBuffer.Owner {
    /**
     * Every method casts this before use, and the type it is cast to depends on the method and,
     * where the method switches, on kind.
     */
    public final Object target;
    /**
     * Selects a branch in accept, execute and get; the other methods ignore it.
     */
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActionClicked() {
        // The target must be the manage-tab screen, and its presenter must implement
        // ManageTabContract; clicking the message bar's action makes it reload the tab list.
        PresenterActivity activity = (WebBrowserManageTabActivity) target;
        ((ManageTabContract) activity.presenterHolder.getPresenter()).reloadTabs();
    }

    @Override
    public final void accept(Object object) {
        // Kind 1 pushes a suggestion list to the edit-URL view; any other kind treats target as a
        // Throwable and the argument as a DRM event dispatcher.
        switch (kind) {
            case 1: {
                PresenterBase presenter = (WebBrowserEditUrlPresenter) target;
                List list = (List) object;
                EditUrlView view = (EditUrlView) presenter.view;
                // The view is null while no view is attached, and the suggestions are then
                // dropped.
                if (view != null) {
                    view.showSuggestions(list);
                }
                return;
            }
            default:
                DefaultDrmSession.b((Throwable) target, (DrmSessionEventListener.EventDispatcher) object);
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded() {
        AdvanceTabFragment fragment = (AdvanceTabFragment) target;
        View view = fragment.getView();
        // getView is null before the fragment's view is created or after it is destroyed; with no
        // view or no container nothing is shown, and the placeholder stays visible.
        ViewGroup group = (ViewGroup) (view != null ? view.findViewById(R.id.ll_ad_container) : null);
        if (group != null) {
            fragment.adPlaceholderView.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            // The layout and view ids tell the presenter how to build the native ad, and the
            // callback receives the same container.
            fragment.nativeAdPresenter.showNativeAd(group,
                    new NativeAdInfo(R.layout.view_ads_native_2,
                            R.id.v_mediaViewContainer,
                            R.id.iv_icon,
                            R.id.tv_title,
                            R.id.tv_body,
                            R.id.v_options,
                            R.id.btn_cta), "N_AdvanceTab",
                    new BannerAdCallback(fragment, group));
        }
    }

    /**
     * The argument is ignored, and the result is a list of RecycleBinGroup built from the
     * database.
     */
    @Override
    public final Object apply(Object object) {
        RecycleBinManager manager = ((FileRecycleBinPresenter) target).recycleBinManager;
        long now = System.currentTimeMillis();
        SparseArray array = new SparseArray<>();
        DatabaseHolder holder = manager.dao;
        String[] args = new String[2];
        // This is a second clock reading: the query window is based on this one, while daysLeft is
        // based on now, which was read a moment earlier.
        long queryTime = System.currentTimeMillis();
        SQLiteDatabase readableDatabase = ((DatabaseOpenHelper) holder.openHelper).getReadableDatabase();
        // The window is the last 604,800,000 ms (7 × 86,400,000), with the start included and
        // queryTime excluded.
        args[0] = String.valueOf(queryTime - 7 * 86400000L);
        args[1] = String.valueOf(queryTime);
        Cursor cursor = readableDatabase.query("file_recycle_bin", null, "deleted_time >= ? AND deleted_time < ?", args,
                null, null, null);
        // Group the files deleted in the last 7 days by the number of days they are still kept
        try (RecycleBinCursor fileCursor = new RecycleBinCursor(cursor)) {
            if (fileCursor.moveToFirst()) {
                do {
                    RecycledFile file = fileCursor.getRecycledFile();
                    // Integer division counts only whole days. Example: a file deleted 2.5 days
                    // ago gives 7 − 2 = 5, and one deleted 6.9 days ago gives 7 − 6 = 1.
                    int daysLeft = 7 - (int) ((now - file.deletedTime) / 86400000L);
                    // A result of zero or less is dropped, so only keys 1 to 7 are ever stored.
                    if (daysLeft > 0) {
                        // Files that share the same daysLeft are collected in one list, created
                        // the first time that key appears.
                        List list = (List) array.get(daysLeft);
                        if (list == null) {
                            list = new ArrayList<>();
                            array.put(daysLeft, list);
                        }
                        list.add(file);
                    }
                } while (fileCursor.moveToNext());
            }
        }
        ArrayList groups = new ArrayList<>();
        // Walking keys 1 to 7 in order sorts the groups from fewest days left to most, and leaves
        // the result empty when nothing matched.
        for (int i = 1; i <= 7; i++) {
            List files = (List) array.get(i);
            if (!CommonUtils.isEmpty(files)) {
                groups.add(new RecycleBinGroup(i, files));
            }
        }
        return groups;
    }

    /**
     * Hands the finished buffer back to the target, which must be the a_2 decoder, cast to its own
     * c_2 buffer type.
     */
    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        ((io.bidmachine.media3.extractor.text.cea.a_2) target)
                .releaseOutputBuffer((io.bidmachine.media3.extractor.text.cea.a_2.c_2) decoderOutputBuffer);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The target must be an ExtractorsFactory; a new extractor is built from it for each
        // player id.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) target, playerId);
    }

    @Override
    public final void execute(Object object) {
        // Kinds 9, 10, 11, 12 and 18 have their own target types; every other kind expects a Set
        // and adds the View argument to it.
        switch (kind) {
            case 9:
                ((Context.Device.Builder) target).setUa((String) object);
                return;
            case 10:
                ((y0_2.d_2) target).onLoadFromRemoteFailed((y0_2.b_2) object);
                return;
            case 11:
                ((Session.Builder) target).setContext((Session.Context.Builder) object);
                return;
            case 12:
                m1_2.a((ContextualData.ImpressionData.Builder) target, object);
                return;
            case 18:
                io.bidmachine.ads.networks.mraid.e_2.d((PrivacySheetParams) target, (android.content.Context) object);
                return;
            default:
                ((Set) target).add((View) object);
                return;
        }
    }

    @Override
    public final void invoke(Object object) {
        // Ignores kind; the target is the event time, and the argument is the listener that
        // receives it.
        DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) target, (AnalyticsListener) object);
    }

    @Override
    public final Object get() {
        // Kinds 6, 7, 13, 14, 15 and 16 each expect their own target type; any other kind expects
        // a t_2.
        switch (kind) {
            case 6:
                return io.bidmachine.j_2.d_2.l((BMError) target);
            case 7:
                return BidMachine.f((Boolean) target);
            case 13:
                return io.bidmachine.ads.networks.adaptiverendering.e_2.d((Rendering.Phase.Event.Task.TaskName) target);
            case 14:
                return io.bidmachine.ads.networks.adaptiverendering.e_2.a((Rendering.Orientation) target);
            case 15:
                return io.bidmachine.ads.networks.gam.g_2.b((NetworkAdUnit) target);
            case 16:
                return InternalGAMAd.f((InternalGAMAd) target);
            default:
                return t_2.c((t_2) target);
        }
    }

    @Override
    public final void run() {
        // Ignores kind and passes the target, which must be a Context, to f0_2.b.
        f0_2.b((android.content.Context) target);
    }
}
