/*
 * Forwards analytics, ad and purchase events to n_2 from the Facebook app events package through
 * the BaseTracker callbacks. startTracking checks the configured app ID and client token, then
 * initializes the SDK. logEvent sends an event only when the shared LockedMap maps its id to a
 * non-empty name. Each send builds its own Bundle and a fresh n_2 from the application. Ad request
 * tracking and flushing do nothing.
 */
package analytics

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.n_2
import common.CrashReporter
import fancyoptimizer.clean.security.battery.phonemaster.R
import logging.Logger2
import sdk.SdkInitializer
import java.math.BigDecimal
import java.util.Currency

internal class FacebookAnalyticsHandler(
    private val application: Application,
    private val state: LockedMap,
) : BaseTracker() {

    override fun startTracking(paramsLoader: Runnable) {
        LOG.log("==> doInit")

        val facebookAppId = application.getString(R.string.facebook_app_id)
        val facebookClientToken = application.getString(R.string.facebook_client_token)
        // This check runs before the try, so when the template placeholders are still in place the
        // exception reaches the caller instead of being logged.
        if (facebookAppId == "your_facebook_app_id" || facebookClientToken == "your_facebook_client_token") {
            throw IllegalArgumentException("Please set facebook_app_id and facebook_client_token in your strings.xml")
        }

        // An initialization failure is only logged, and tracking calls that come after it still
        // run.
        try {
            SdkInitializer.initialize(application) {
                LOG.log("Facebook SDK initialized")
            }
        } catch (ex: Exception) {
            LOG.logError("Fail to initialize Facebook SDK", ex)
        }
    }

    override fun logEvent(eventId: String, params: Map<String, Any>?) {
        try {
            // The read lock is held only for the lookup and is released in finally. A mapped value
            // that is not a String throws ClassCastException, which the outer catch logs.
            val lock = state.readLock
            lock.lock()
            val mappedEventId = try {
                state.map[eventId] as String?
            } finally {
                lock.unlock()
            }

            // An id with no mapping, or one mapped to an empty string, is dropped here on purpose.
            if (mappedEventId.isNullOrEmpty()) {
                LOG.log("No need to send this event, eventId: $eventId")
                return
            }

            val facebookLogger = n_2(application, null)
            val eventBundle = params?.let { map ->
                Bundle().also { bundle ->
                    map.forEach { key, value ->
                        when (value) {
                            is String -> bundle.putString(key, value)
                            is Int -> bundle.putInt(key, value)
                            is Long -> bundle.putLong(key, value)
                            is Double -> bundle.putDouble(key, value)
                            is Boolean -> bundle.putBoolean(key, value)
                            else -> bundle.putString(key, value.toString())
                        }
                    }
                }
            }
            // Bundle.getDouble returns the default when the key is missing or its value is not a
            // Double. So {"value": 3}, stored as an Int, gives -1.0 and the event takes the
            // non-revenue path.
            val revenue = eventBundle?.getDouble("value", -1.0) ?: -1.0
            var currency: String? = null

            // For example, {"value": 2.5, "currency": "USD"} gives revenue 2.5: both keys are
            // removed, fb_currency "USD" is added, and 2.5 goes to e. When revenue is not
            // positive, value and currency stay in the bundle and no fb_currency is added.
            if (revenue > 0.0) {
                currency = eventBundle?.getString("currency", null)
                eventBundle?.remove("value")
                eventBundle?.remove("currency")
            }
            if (!currency.isNullOrEmpty()) {
                eventBundle?.putString("fb_currency", currency)
            }

            if (revenue > 0.0) {
                facebookLogger.e(mappedEventId, revenue, eventBundle)
            } else {
                facebookLogger.d(eventBundle, mappedEventId)
            }
            LOG.log("Send event, $eventId -> $mappedEventId")
        } catch (ex: Exception) {
            LOG.logError("Fail to send event", ex)
        }
    }

    override fun trackAdRequest(adTypes: ArrayList<AdRequestInfo>) {
        // Nothing to do
    }

    override fun trackAdImpression(adRevenueInfo: AdRevenueInfo) {
        val facebookLogger = n_2(application, null)
        val bundle = Bundle().apply {
            // The currency is fixed to USD whatever produced the revenue.
            putString("ad_type", adRevenueInfo.adType.toFacebookAdType())
            putString("fb_currency", "USD")
        }
        facebookLogger.e("AdImpression", adRevenueInfo.revenue, bundle)
        LOG.log("Send Facebook AdImpression event")
    }

    override fun trackAdClick(adType: String) {
        val facebookLogger = n_2(application, null)
        val bundle = Bundle().apply {
            putString("ad_type", adType.toFacebookAdType())
        }
        facebookLogger.d(bundle, "AdClick")
        LOG.log("Send Facebook AdClick event")
    }

    override fun trackPurchase(iAPRevenueData: IapRevenueData) {
        val facebookLogger = n_2(application, null)

        // Currency.getInstance needs a valid ISO 4217 code and runs outside the guarded block, so
        // an unknown code throws to the caller.
        val currency = Currency.getInstance(iAPRevenueData.currency)
        val amount = BigDecimal.valueOf(iAPRevenueData.revenue)
        val params = Bundle()
        val contentType = iAPRevenueData.iapType
        params.putString("fb_content_type", contentType)
        params.putString("fb_content_id", iAPRevenueData.skuId)
        params.putInt("free_trial", if (iAPRevenueData.isFreeTrial) 1 else 0)
        params.putInt("discount_offer", if (iAPRevenueData.isDiscountOffer) 1 else 0)
        // Both revenues are sent as their Double text, so 4.99 becomes "4.99", while the
        // BigDecimal amount is passed to i separately.
        params.putString("estimate_value", "${iAPRevenueData.estimateRevenue}")
        params.putString("value", "${iAPRevenueData.revenue}")
        params.putString("iap_type", contentType)

        LOG.log("Send Facebook Purchase Event")
        // Purchase logging is guarded so that a crash inside the SDK is reported instead of thrown
        if (!CrashReporter.isCrashing(facebookLogger)) {
            try {
                // The inner check and catch use the n_2 class, and the outer ones use this
                // instance. A throwable from i is handled against the class, and anything escaping
                // that handling is handled against the instance.
                if (!CrashReporter.isCrashing(n_2::class.java)) {
                    try {
                        facebookLogger.i(
                            amount,
                            currency,
                            params,
                            false,
                            null,
                        )
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(n_2::class.java, t)
                    }
                }
            } catch (t: Throwable) {
                CrashReporter.handleThrowable(facebookLogger, t)
            }
        }
    }

    override fun onFlush() {
        // Nothing to do
    }

    private companion object {
        val LOG = Logger2("FacebookTrackHandler")

        /**
         * AppOpen and unknown types both map to "interstitial". For example, "Rewarded" becomes
         * "rewarded_video" and "Video" becomes "interstitial".
         */
        fun String.toFacebookAdType(): String {
            return when (this) {
                "Banner" -> "banner"
                "Native" -> "native"
                "AppOpen",
                "Interstitial",
                -> "interstitial"

                "Rewarded" -> "rewarded_video"

                else -> "interstitial"
            }
        }
    }
}
