/*
 * Implements many single-method callback and factory interfaces in one class, so a single object
 * can be passed to whichever API needs one. Most methods do one fixed thing. create, get, h and
 * invoke instead branch on kind, and any kind not matched falls to their else branch. The class
 * holds no mutable state of its own, but h writes static settings in SdkConfig and
 * RestrictionManager. Several methods cast untyped arguments, so passing the wrong type throws
 * ClassCastException.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.os.Bundle
import android.util.JsonReader

import com.facebook.GraphRequest
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.inmobi.media.ca_2
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage

import fancy.lib.appmanager.ui.activity.AppManagerActivity
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity

import io.bidmachine.AdRequest
import io.bidmachine.core.Utils
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.datasource.DataSpec
import io.bidmachine.media3.datasource.cache.CacheKeyFactory
import io.bidmachine.utils.lazy.LazyValue

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import media.MediaPlayer

import org.json.JSONException

/**
 * kind is fixed at construction and is read only by create, get, h and invoke; every other method
 * ignores it.
 */
class DispatchingCallback(val kind: Int) :
    components.ComponentFactory,
    store.EventStore.Mapper,
    com.facebook.internal.l_2.a_2,
    events.ListenerList.Event,
    bundling.Bundleable.Creator,
    platform.VersionComponent.Extractor,
    app.rx.ValueConsumer,
    ads.AdLauncher.Callback,
    feed.ItemFeed.Listener,
    reports.JsonTransform.Parser,
    billing.ResponseListener,
    INativeTokenGeneratorListener,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    functions.Folder.Operation,
    settings.FeatureSettings.Condition,
    functions.Matcher.Rule,
    LazyValue<Any>,
    CacheKeyFactory,
    ListenerSet.Event<Any?> {
    /**
     * Kind 0 delegates to FirebaseMessagingRegistrar, and any other kind delegates to
     * FirebaseSessionsRegistrar.
     */
    override fun create(container: components.ComponentContainer): Any {
        return when (kind) {
            0 -> FirebaseMessagingRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.f(container)
        }
    }

    override fun parse(reader: JsonReader): Any {
        return reports.JsonTransform.parse(reader)
    }

    /**
     * The result depends only on FeatureSettings for the app instance held in AppHolder.
     */
    override fun isSatisfied(): Boolean {
        return settings.FeatureSettings.isEnabled(core.AppHolder.instance)
    }

    /**
     * Every input is rejected: the five values are ignored and the result is always false.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * Returns the app's target SDK level as decimal text, for example "33", or an empty string
     * when the context has no ApplicationInfo.
     */
    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    override fun fromBundle(bundle: Bundle): bundling.Bundleable {
        // Keys are field indices written in base 36, so fields 0, 1 and 2 use the keys "0", "1"
        // and "2". Field 0 must hold 0, and a missing field 0 reads as -1 and fails the check.
        checks.Preconditions.checkArgument(bundle.getInt(0.toString(36), -1) == 0)
        val hasFlag =
            bundle.getBoolean(1.toString(36), false)
        // Field 2 is read only when field 1 is true. Otherwise the no-argument HeartRating is
        // returned.
        return if (hasFlag) media.HeartRating(bundle.getBoolean(2.toString(36), false)) else media.HeartRating()
    }

    /**
     * Kind 26 supplies the value from AdRequest, and any other kind supplies the one from Utils.
     */
    override fun get(): Any {
        return when (kind) {
            26 -> AdRequest.e()
            else -> Utils.b()
        }
    }

    /**
     * Nothing happens when enabled is false, since every kind branch acts only on a true value.
     */
    override fun h(enabled: Boolean) {
        when (kind) {
            // The flag is only ever set here; a false value never clears it.
            6 -> if (enabled) {
                sdk.SdkConfig.flagEnabled = true
            }
            7 -> if (enabled) {
                val tag: String? = bridge.BridgeSettings.tag
                val category = sdk.LoggingCategory.APP_EVENTS
                try {
                    val settingsCallback = bridge.SettingsCallback()
                    // Builds a GET request for the path /<application id>/cloudbridge_settings
                    // with SettingsCallback attached, then calls d() on it after the logging
                    // check.
                    val graphRequest = GraphRequest(
                        null,
                        "/" + sdk.SdkConfig.applicationId() + "/cloudbridge_settings",
                        null,
                        sdk.HttpMethod.GET,
                        settingsCallback
                    )
                    com.facebook.internal.w_2.c
                    tag as String
                    sdk.SdkConfig.isLoggingEnabled(category)
                    graphRequest.d()
                } catch (exception: JSONException) {
                    com.facebook.internal.w_2.c
                    tag as String
                    // A JSONException thrown while the request is built or sent is wrapped as a
                    // failure result instead of escaping h.
                    base.ResultSupport.failure(exception)
                    sdk.SdkConfig.isLoggingEnabled(category)
                }
            }
            else -> if (enabled) {
                // Each guarded step is skipped once CrashReporter has flagged its target. Any
                // Throwable is handed to CrashReporter instead of propagating.
                if (!common.CrashReporter.isCrashing(gating.RestrictionManager::class.java)) {
                    try {
                        // Rules are loaded only while enabled is false, so once a load yields at
                        // least one rule, later calls skip this block.
                        if (!gating.RestrictionManager.enabled) {
                            val manager = gating.RestrictionManager.INSTANCE
                            if (!common.CrashReporter.isCrashing(manager)) {
                                try {
                                    // Looks up settings for the app's id with false as the second
                                    // argument. A null result loads no rules and leaves both rule
                                    // sets as they were.
                                    val settings = com.facebook.internal.p_2.k(sdk.SdkConfig.applicationId(), false)
                                    if (settings != null) {
                                        manager.loadRules(settings.t)
                                    }
                                } catch (e: Throwable) {
                                    common.CrashReporter.handle(manager, e)
                                }
                            }
                            // enabled is derived from the rule sets rather than set to true. If
                            // both sets are empty it stays false and the next call tries again.
                            // Example: one event rule and no parameter rules gives true.
                            gating.RestrictionManager.enabled =
                                !(gating.RestrictionManager.parameterRules.isEmpty() &&
                                    gating.RestrictionManager.eventRules.isEmpty())
                        }
                    } catch (e: Throwable) {
                        common.CrashReporter.handle(gating.RestrictionManager::class.java, e)
                    }
                }
            }
        }
    }

    override fun onResponse(result: com.android.billingclient.api.BillingResult, list: List<*>) {
        ca_2.a(result, list)
    }

    /**
     * Shows an interstitial ad for key on the given activity through the shared AdsManager
     * instance, passing null as the third argument.
     */
    override fun showAd(activity: Activity, key: String) {
        ClipboardManagerActivity.DEFAULT_CODE
        com.velvotra.core.AdsManager.getInstance().showInterstitialAd(activity, key, null)
    }

    /**
     * Every feed item is ignored.
     */
    override fun onItem(item: feed.FeedItem) {}

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        AppManagerActivity.LOG
    }

    /**
     * The cache key is built from the data spec alone.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String {
        return CacheKeyFactory.a(dataSpec)
    }

    /**
     * The generated token is kept in InMemoryTokenStorage.
     */
    override fun onReady(token: String) {
        InMemoryTokenStorage.a(token)
    }

    /**
     * target must be of the type it is cast to; anything else throws ClassCastException.
     */
    override fun accept(target: Any?) {
        (target as com.google.android.exoplayer2.drm.e_2.a_2).c()
    }

    /**
     * Groups records by local hour into a map keyed 0 to 23. The same map is changed and returned,
     * so calls can be chained in a fold.
     */
    override fun apply(map: Any, value: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val items = map as HashMap<Int, MutableList<records.TimedRecord>>
        val record = value as records.TimedRecord
        stats.HourlyStats.bucketCount
        // Calendar.getInstance uses the default time zone, so the same timestamp can land in
        // different hours on different devices. Example: a record at 14:30 local time goes into
        // the list under key 14.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = record.timestamp
        val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
        // A list is created on the first record of an hour and put into the map; lists that
        // already exist are appended to in place.
        val hourList = items[hourOfDay] ?: ArrayList()
        hourList.add(record)
        items[hourOfDay] = hourList
        return items
    }

    /**
     * Moves the cursor forward one row and returns, boxed as Any, whether that row exists.
     */
    override fun apply(cursor: Any): Any {
        return (cursor as Cursor).moveToNext()
    }

    /**
     * Kind 12 notifies a MediaPlayer listener and any other kind a Player listener. The listener
     * must match that type or the cast throws.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            12 -> (listener as MediaPlayer.Listener).onRenderedFirstFrame()
            else -> (listener as Player.Listener).onRenderedFirstFrame()
        }
    }
}
