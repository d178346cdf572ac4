/*
 * Routes many unrelated library callbacks through one class whose only state is the final integer
 * kind, which is fixed when the object is built. Methods that serve several callers switch on kind
 * to pick a behavior, such as which ad-process event to fire, which bundle format to decode, or
 * which monitoring flag to turn on. The other methods ignore kind and do one fixed job, mostly
 * logging a result or passing work to a helper. No method changes state after construction, so one
 * instance can be reused across calls.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.SurfaceView;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welvelix.common.appupdate.UpdateByGPController;

import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;
import java.util.ArrayList;

import ads.admob.AdmobAdsProvider;
import adplayback.AdPlaybackState;
import bundling.Bundleable;
import bundling.PercentageRating;
import checks.Preconditions;
import collect.ArrayFrozenList;
import collect.FrozenList;
import common.AppContextHolder;
import logging.Logger2;
import common.CrashReporter;
import db.SqlStore;
import app.core.FeatureGates;
import mediautil.Consumer;
import monitoring.ErrorMonitor;
import app.libversion.LibraryVersionComponents;
import playback.SourceList;
import mraid.MraidContainer;
import push.PushTokenManager;
import report.ReportJsonTransform;
import reporting.ReportManager;
import service.ServiceLauncher;
import stats.StatsConfig;
import strings.StringUtils;
import support.BundleListUtil;
import registry.ListenerRegistry;
import text.Cue;
import text.CueGroup;
import toolbar.ToolbarToggleHelper;
import tracking.EventTracker;
import transport.Encoding;
import appusage.AppUsageEntry;
import collection.CollectionUtils2;
import ads.InterstitialAdHelper;

/**
 * Each instance is a single callback object. The caller must pass the kind that matches the
 * interface it registers the object for, because an unmatched kind falls through to the default
 * branch of each switch instead of failing.
 */
public final class CallbackDispatcher implements Consumer, OnAdInspectorClosedListener, com.facebook.internal.l_2.a_2,
        SqlStore.Function, Bundleable.Creator, LibraryVersionComponents.VersionExtractor, ReportJsonTransform.ObjectParser,
        SuccessContinuation, OnSuccessListener, OnFailureListener, InterstitialAdHelper.InterstitialAdCallback,
        FeatureGates.Condition, CollectionUtils2.Reducer, ServiceLauncher.Callback, Executable, LazyValue,
        DebugViewProvider, ListenerRegistry.ListenerCallback {

    /**
     * Selector read by the switching methods. The values handled here are 0, 9, 10, 14, 15 and 26;
     * any other value takes the default branch.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Releases the source held by a SourceList.Holder. The argument must be such a holder, or the
     * cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((SourceList.Holder) obj).source.release();
    }

    /**
     * Reducer step that adds one entry's duration to a running Long total: a total of 100 and a
     * duration of 40 give 140. A null total would fail when it is unboxed.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        Long total = (Long) obj;
        AppUsageEntry entry = (AppUsageEntry) obj2;
        int count = StatsConfig.count;
        return total + entry.duration;
    }

    /**
     * Hands item parsing to ReportJsonTransform and lets any IOException from the reader reach the
     * caller.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return ReportJsonTransform.parseItem(jsonReader);
    }

    /**
     * Gate condition that holds only while usage access is granted, checked against the shared
     * application context on every call.
     */
    @Override
    public final boolean check() {
        return usageaccess.UsageAccessUtils.hasUsageAccess(AppContextHolder.context);
    }

    /**
     * Kind 26 reports the ad process as closed, and any other kind reports a filled ad, so both
     * events share one class.
     */
    @Override
    public final void execute(Object obj) {
        AdProcessCallback adProcessCallback = (AdProcessCallback) obj;
        switch (this.kind) {
            case 26:
                adProcessCallback.processClosed();
                return;
            default:
                adProcessCallback.processFillAd();
                return;
        }
    }

    /**
     * Returns the app's minimum SDK level as decimal text, so 21 gives "21". It returns an empty
     * string when no ApplicationInfo is available.
     */
    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    /**
     * Keys are Integer.toString(n, 36), which for n below 10 is just the digit, so fields are
     * stored under "0", "1", "2" and so on. The kind picks which of three formats to rebuild.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        int index = 0;
        switch (i) {
            case 14:
                // Kind 14 requires the type tag under "0" to be 1. A missing tag reads as -1 and
                // fails the check.
                Preconditions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float rating = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1 marks an unset rating, so an absent key yields the no-argument
                // PercentageRating.
                return rating == -1.0f ? new PercentageRating() : new PercentageRating(rating);
            case 15:
                AdPlaybackState none = AdPlaybackState.NONE;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                AdPlaybackState.AdGroup[] adGroups;
                // A missing group list decodes to zero ad groups instead of failing. Otherwise
                // each bundle is decoded in order into the same index.
                if (parcelableArrayList == null) {
                    adGroups = new AdPlaybackState.AdGroup[0];
                } else {
                    adGroups = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                    while (index < parcelableArrayList.size()) {
                        adGroups[index] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(index));
                        index++;
                    }
                }
                long resumePositionUs = bundle.getLong(Integer.toString(2, 36), 0L);
                // An absent content duration defaults to -9223372036854775807, which is
                // Long.MIN_VALUE + 1, not zero. An absent resume position above defaults to 0.
                long contentDurationUs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                // Bundle.getInt returns 0 for a missing key, so no groups count as removed unless
                // a count was stored.
                int removedGroupCount = bundle.getInt(Integer.toString(4, 36));
                return new AdPlaybackState(null, adGroups, resumePositionUs, contentDurationUs, removedGroupCount);
            default:
                CueGroup empty = CueGroup.EMPTY;
                ArrayList cueBundleList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ArrayFrozenList cues;
                // The default kind rebuilds a cue group. A missing cue list becomes the shared
                // empty list, and the presentation time under "1" defaults to 0.
                if (cueBundleList == null) {
                    FrozenList.Cursor emptyCursor = FrozenList.EMPTY_CURSOR;
                    cues = ArrayFrozenList.EMPTY;
                } else {
                    cues = BundleListUtil.fromBundleList(Cue.CREATOR, cueBundleList);
                }
                long presentationTime = bundle.getLong(Integer.toString(1, 36));
                return new CueGroup(cues, presentationTime);
        }
    }

    @Override
    public final Object get() {
        return Utils.c();
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.a(width, height);
    }

    /**
     * Feature-gate callback in which true turns on one subsystem picked by kind: 9 for event
     * tracking, 10 for error monitoring, and any other kind for report collection. False does
     * nothing in every branch.
     */
    @Override
    public final void h(boolean z) {
        switch (this.kind) {
            case 9:
                if (z) {
                    EventTracker.enabled = true;
                    return;
                } else {
                    EventTracker eventTracker = EventTracker.INSTANCE;
                    return;
                }
            case 10:
                if (z) {
                    ErrorMonitor errorMonitor = ErrorMonitor.INSTANCE;
                    // Skips enabling while CrashReporter flags ErrorMonitor, and hands any
                    // Throwable to CrashReporter instead of letting it escape the callback.
                    if (!CrashReporter.isCrashing(ErrorMonitor.class)) {
                        try {
                            ErrorMonitor.enabled = true;
                            return;
                        } catch (Throwable th) {
                            CrashReporter.report(ErrorMonitor.class, th);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (z) {
                    ReportManager reportManager = ReportManager.INSTANCE;
                    // Same guard as above. Here start() runs only after the flag is set, so if
                    // start throws, enabled stays true while the error goes to CrashReporter.
                    if (!CrashReporter.isCrashing(ReportManager.class)) {
                        try {
                            ReportManager.enabled = true;
                            ReportManager.INSTANCE.start();
                            return;
                        } catch (Throwable th2) {
                            CrashReporter.report(ReportManager.class, th2);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Both branches only cast and call getClass. That throws NullPointerException for null and
     * ClassCastException for a non-MraidContainer, so kind does not change the outcome.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidContainer) obj).getClass();
                return;
            default:
                ((MraidContainer) obj).getClass();
                return;
        }
    }

    // InterstitialAdHelper shows the ad itself; this stays for callers that show it directly.
    public final void show(Activity activity, String str) {
        logging.Logger logger = ScanBigFilesActivity.LOG;
        // Hands the activity and the string unchanged to the AdsManager singleton, with null for
        // the last argument.
        AdsManager.getInstance().showInterstitialAd(activity, str, null);
    }

    /**
     * Logs at info level whether starting the toolbar service succeeded.
     */
    @Override
    public final void onResult(boolean z) {
        Logger2 logger = ToolbarToggleHelper.LOGGER;
        String message = StringUtils.concat("start toolbar service when enable, success: ", z);
        ToolbarToggleHelper.LOGGER.info(message);
    }

    /**
     * Logs at error level on every close, including a null message when the inspector closed
     * without an error.
     */
    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        String message = adInspectorError != null ? adInspectorError.toString() : null;
        Logger2 logger = AdmobAdsProvider.log;
        logger.error(message, null);
    }

    /**
     * Records only the exception's string form after "getToken: ", passing null rather than the
     * exception itself.
     */
    @Override
    public final void onFailure(Exception exc) {
        Logger2 logger = PushTokenManager.LOGGER;
        logger.error("getToken: " + exc, null);
    }

    /**
     * The Void result carries nothing, so only the fact of success is logged.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Logger2 logger = UpdateByGPController.LOGGER;
        logger.info("completeUpdate success");
    }

    /**
     * Ignores the incoming value and continues the chain with an already completed task whose
     * result is null.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) obj;
        return Tasks.forResult(null);
    }

    /**
     * Keeps only kind and discards state and z, so this behaves exactly like the one-argument
     * constructor.
     */
    public CallbackDispatcher(int kind, MraidContainer.State state, boolean z) {
        this.kind = kind;
    }

    /**
     * Reads column 0 of the cursor's next row as a Long, or returns null if no row remains. It
     * advances the cursor one row, so calling it on a fresh cursor reads the first row.
     */
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SqlStore.ENCODING;
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }
}
