/*
 * Builds Google Mobile Ads query-info bidding signals for one ad type. The four-argument
 * generateSignal picks a signal key from the type's ordinal. The five-argument overload builds an
 * AdRequest from requestBuilderFactory and hands a SignalQueryCallback carrying the key and shared
 * state to QueryInfo.generate, which reports back asynchronously. requestBuilderFactory must be
 * set before either overload is called.
 */
package ads4;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import ads3.AdScarType;

import signals.SignalQueryState;

import expandable.ExpandableGroupManager;

import provider.SignalProvider;

import adrequest.AdRequestFactory;

import concurrency.CompletionCounter;

public final class GmaScarSignalProvider extends SignalProvider {
    public AdRequestFactory requestBuilderFactory;

    /**
     * Maps by enum position, so reordering the AdScarType constants changes the result; ordinal 2
     * yields BANNER and any ordinal past 2 yields UNKNOWN.
     */
    public final AdFormat toAdFormat(AdScarType adType) {
        int ordinal = adType.ordinal();
        if (ordinal == 0) {
            return AdFormat.INTERSTITIAL;
        }
        if (ordinal == 1) {
            return AdFormat.REWARDED;
        }
        if (ordinal != 2) {
            return AdFormat.UNKNOWN;
        }
        return AdFormat.BANNER;
    }

    @Override
    public final void generateSignal(Context context, AdScarType adType, CompletionCounter completionCounter, ExpandableGroupManager expandableGroupManager) {
        String str;
        int ordinal = adType.ordinal();
        if (ordinal == 0) {
            str = "gmaScarBiddingInterstitialSignal";
        } else if (ordinal == 1) {
            str = "gmaScarBiddingRewardedSignal";
        } else if (ordinal != 2) {
            // Ordinals past 2 get no named key, yet the query still runs, with AdFormat.UNKNOWN
            // from toAdFormat.
            str = "";
        } else {
            str = "gmaScarBiddingBannerSignal";
        }
        generateSignal(context, str, adType, completionCounter, expandableGroupManager);
    }

    @Override
    public final void generateSignal(Context context, String str, AdScarType adType, CompletionCounter completionCounter, ExpandableGroupManager expandableGroupManager) {
        AdRequest build = this.requestBuilderFactory.createRequestBuilder().build();
        // The counter and group manager travel with the callback so it can record the result and
        // count down when the query finishes.
        SignalQueryState holder = new SignalQueryState(completionCounter, null, expandableGroupManager);
        SignalQueryCallback callback = new SignalQueryCallback();
        callback.signalKey = str;
        callback.holder = holder;
        // Returns at once; the key is stored or the failure recorded later, in onSuccess or
        // onFailure.
        QueryInfo.generate(context, toAdFormat(adType), build, callback);
    }
}
