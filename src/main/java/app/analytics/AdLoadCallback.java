/*
 * Packs an integer kind, a target object and an argument object into one callback that can be
 * handed to many listener interfaces. Each interface method reads target and argument as the types
 * it needs. Only invoke consults kind; every other method ignores it and casts the two objects
 * directly, so an instance must be built with the pair that its caller's interface expects, or a
 * ClassCastException follows. The native ad path stores a loaded ad on its provider and then hands
 * the ad to a waiting presenter if one is queued.
 */
package app.analytics;

import android.os.SystemClock;

import com.velvotra.core.AdsManager;
import com.velvotra.core.NativeAdPresenterHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.perf.metrics.Trace;
import com.inmobi.media.ca_2;

import ads.admob.NativeAdPresenter;
import ads.admob.NativeAdProvider;
import adevents.AdEvent;
import adevents.AdEventHub;
import collect.FrozenCollection;
import collect.FrozenList;
import collect.Ranking;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;
import logging.Logger2;
import metrics.DropMetrics;
import mraid.MraidContainer;
import mraid.MraidManager;
import player.PlayerEvents;
import purchase.PurchaseCallback;
import registry.FlagBits;
import registry.ListenerRegistry;
import selection.TrackChooser;
import store.LocalEventStore;
import tracks.TrackBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * All three fields are final and set only in the constructor, so the object cannot change after it
 * is built.
 */
public final class AdLoadCallback implements app.media.util.EventSet.EventCallback, NativeAd.OnNativeAdLoadedListener, guard.SyncGuard.GuardedWork, ListenerRegistry.ListenerCallback, ListenerRegistry.BatchCallback, TrackChooser.Candidate.Factory, AdEventHub.AdEventForwarder, billing.BillingResponseListener, LazyValue, ListenerSet.Event {
    // Selects which callback body runs
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdLoadCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // billing.BillingResponseListener
    public final void onResponse(com.android.billingclient.api.BillingResult billingResult, List list) {
        // Passes the billing result and purchase list straight through, with target first and
        // argument as the purchase callback; nothing is inspected here.
        ca_2.a((ca_2) this.target, (PurchaseCallback) this.argument, billingResult, list);
    }

    @Override // selection.TrackChooser.Candidate.Factory
    public final FrozenList create(int i, TrackBundle trackBundle, int[] supports) {
        TrackChooser.Settings settings = (TrackChooser.Settings) this.target;
        String label = (String) this.argument;
        Ranking<Integer> ranking = TrackChooser.RANKING;
        FrozenCollection.Cursor cursor = FrozenCollection.EMPTY_CURSOR;
        FrozenCollection.Builder builder = new FrozenCollection.Builder<>();
        for (int trackIndex = 0; trackIndex < trackBundle.length; trackIndex++) {
            builder.add(new TrackChooser.AudioCandidate(i, trackBundle, trackIndex, settings, supports[trackIndex], label));
        }
        return builder.build();
    }

    @Override // registry.ListenerRegistry.BatchCallback
    public final void dispatchMessage(Object obj, FlagBits flags) {
        MraidManager mraidManager = (MraidManager) this.target;
        PlayerEvents playerEvents = (PlayerEvents) this.argument;
        ((MraidContainer) obj).onEvents(playerEvents, new MraidContainer.EventBatch(flags, mraidManager.eventTimes));
    }

    @Override // guard.SyncGuard.GuardedWork
    public final Object execute() {
        LocalEventStore eventStore = (LocalEventStore) this.target;
        Map map = (Map) this.argument;
        // Throws NullPointerException here if no store was supplied, before any entry is recorded.
        eventStore.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Map values must be Integer and are widened to long, so an entry "k" -> 4 records 4
            // drops for key k under INVALID_PAYLOD.
            long count = ((Integer) entry.getValue()).intValue();
            DropMetrics.Reason reason = DropMetrics.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            eventStore.metricsStore.recordDropped(count, reason, key);
        }
        // The guarded work has no result to report, so null is returned.
        return null;
    }

    @Override // adevents.AdEventHub.AdEventForwarder
    public final void forwardAdEvent(AdEvent adEvent) {
        AdEventHub.AdEventForwarder first = (AdEventHub.AdEventForwarder) this.target;
        AdEventHub.AdEventForwarder second = (AdEventHub.AdEventForwarder) this.argument;
        // first is always notified before second; if first throws, second never sees the event.
        first.forwardAdEvent(adEvent);
        second.forwardAdEvent(adEvent);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Delegates with target as the network unit and argument as the ad; this method keeps no
        // result of its own between calls.
        return GAMLoader.c((NetworkAdUnit) this.target, (InternalGAMAd) this.argument);
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 2, 5 and 7 call getClass() only to throw NullPointerException on a null
        // listener. Kinds 13 to 17 forward to a collector helper with target as the event time.
        // Any other kind, for example 3 or 9, falls to default and needs argument to be a
        // PlaybackException.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 5:
                ((MraidContainer) obj).getClass();
                return;
            case 7:
                ((MraidContainer) obj).getClass();
                return;
            case 13:
                DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) this.target, (List) this.argument, (AnalyticsListener) obj);
                return;
            case 14:
                DefaultAnalyticsCollector.e((AnalyticsListener.EventTime) this.target, (VideoSize) this.argument, (AnalyticsListener) obj);
                return;
            case 15:
                DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) this.target, (String) this.argument, (AnalyticsListener) obj);
                return;
            case 16:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) this.target, (Exception) this.argument, (AnalyticsListener) obj);
                return;
            case 17:
                DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.target, (MediaMetadata) this.argument, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.target, (PlaybackException) this.argument, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdProvider nativeAdProvider = (NativeAdProvider) this.target;
        NativeAdProvider.AdRequestInfo adRequestInfo = (NativeAdProvider.AdRequestInfo) this.argument;
        Logger2 logger2 = NativeAdProvider.logger;
        // Throws NullPointerException if no provider was supplied, before any state is changed.
        nativeAdProvider.getClass();
        NativeAdProvider.logger.info("==> onAdLoaded");
        // Keeps the ad and its request info on the provider and clears the retry state. loadedTime
        // comes from elapsedRealtime, which counts from boot and is not moved by wall-clock
        // changes. lastLoadTime is zeroed.
        nativeAdProvider.nativeAd = nativeAd;
        nativeAdProvider.listener = adRequestInfo;
        nativeAdProvider.retryState.reset();
        nativeAdProvider.loadedTime = SystemClock.elapsedRealtime();
        nativeAdProvider.lastLoadTime = 0L;
        ArrayList callbacks = nativeAdProvider.listenerRegistry.listeners;
        // Each registered listener is only checked for null; a null entry throws
        // NullPointerException before the trace is stopped.
        if (!callbacks.isEmpty()) {
            for (AdsManager.AdEventListener adCallback : (ArrayList<AdsManager.AdEventListener>) callbacks) {
                adCallback.getClass();
            }
        }
        Trace loadTrace = nativeAdProvider.loadTrace;
        // The trace field may be null, so it is stopped only when set.
        if (loadTrace != null) {
            loadTrace.stop();
        }
        // The presenter stack is shared through a singleton, and pop takes the most recently
        // pushed presenter. An empty stack gives null, which fails the instanceof test below. A
        // popped presenter of another type is still removed from the stack, and the ad then stays
        // on the provider.
        Stack<AdsManager.NativeAdPresenter2> stack = NativeAdPresenterHolder.getInstance().presenters;
        AdsManager.NativeAdPresenter2 pendingNativeAd;
        if (stack.isEmpty()) {
            pendingNativeAd = null;
        } else {
            pendingNativeAd = stack.pop();
        }
        // A waiting presenter takes the ad directly, so the provider no longer holds it
        if (pendingNativeAd instanceof NativeAdPresenter) {
            ((NativeAdPresenter) pendingNativeAd).bindNativeAd(nativeAd, null, adRequestInfo);
            // After binding, the provider drops its references to the ad and request info and
            // calls doLoadAd to begin another load.
            nativeAdProvider.nativeAd = null;
            nativeAdProvider.listener = null;
            nativeAdProvider.doLoadAd();
        }
    }
}
