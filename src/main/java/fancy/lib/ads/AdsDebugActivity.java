/*
 * Builds a debug screen for the ad stack by filling five ThinkList views in turn: general ad
 * settings, UMP consent, ad unit ids, the current segment and native fallbacks. Each toggle starts
 * from a boolean in the "ad_config" preferences, read through value(). Every toggle shares
 * toggleListener and every clickable row shares itemClickListener, so what a tap does is decided
 * there and not in this class. All values are read once in onCreate, and nothing here refreshes
 * the rows afterwards. The nested dialog shows a TCString with a Copy button, and the two callback
 * classes only log what happened to the test native ads.
 */
package fancy.lib.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.velvotra.core.AdsManager;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.handlers.ClickListener;
import app.debug.DialogClickHandler;
import app.callback.CallbackAdapter;
import app.callback.CallbackDispatcher;
import baseactivity.ThinkActivity;
import mvp.BasePresenter;
import items.InfoItem;
import listitems.ThinkListAdapter;
import format.RangeFormatter;
import adsupport.AdConfig;
import segment.SegmentInfo;
import segment.SegmentManager;
import consent.UmpManager;
import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.ads.ui.activity.NativeInterstitialActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

public class AdsDebugActivity extends ThinkActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * A single instance is attached to every TextToggleItemView in all five lists, so all toggles
     * report to the same object.
     */
    public final CallbackDispatcher toggleListener = new CallbackDispatcher(this, 19);
    public final CallbackAdapter itemClickListener = new CallbackAdapter(this, 17);

    // Reads a flag from the "ad_config" preferences, falling back to the given default.
    private static boolean value(Context context, String field, boolean value) {
        SharedPreferences config = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (config == null) {
            return value;
        }
        // getBoolean returns the supplied default when the key has never been written, so on a
        // fresh install each toggle shows its default position.
        return config.getBoolean(field, value);
    }


    /**
     * Instance shortcut that passes this activity as the Context for the static lookup.
     */
    private boolean value(String field, boolean value) {
        return value(this, field, value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the title bar and list lookups
        // find nothing.
        setContentView(R.layout.activity_ads_debug);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Ads Debug");
        configure.setBackClickListener(new ClickListener(this, 9));
        configure.apply();

        // First list (tlv_ads) holds the version, the mediation name, the ad toggles and the
        // background-loading flag.
        ArrayList list = new ArrayList();

        InfoItem velvoTraItem = new InfoItem(this, 1, "VelvoTra");
        velvoTraItem.setValue("1.6.0");
        list.add(velvoTraItem);

        InfoItem mediationItem = new InfoItem(this, 0, "Mediation");
        // adsImplementation is used without a null check, so AdsManager must have one set before
        // this screen opens.
        mediationItem.setValue(AdsManager.getInstance().adsImplementation.getName());
        list.add(mediationItem);

        TextToggleItemView disableAdsItem = new TextToggleItemView(this, 1, "Disable Ads", this.value("is_ads_disabled", false));
        disableAdsItem.setToggleButtonClickListener(this.toggleListener);
        list.add(disableAdsItem);

        boolean showAdsForPro = this.value("show_ads_for_pro_users", false);
        TextToggleItemView showAdsForProItem = new TextToggleItemView(this, 2, "Show Ads for Pro Users", showAdsForPro);
        showAdsForProItem.setToggleButtonClickListener(this.toggleListener);
        list.add(showAdsForProItem);

        // Test ads default to RangeFormatter.isDebuggable() only while is_test_ads_enabled has
        // never been stored; once it is stored, the saved flag wins either way.
        boolean isTestAd = RangeFormatter.isDebuggable();
        TextToggleItemView testAdsItem = new TextToggleItemView(this, 3, "Use Test Ads", this.value("is_test_ads_enabled", isTestAd));
        testAdsItem.setToggleButtonClickListener(this.toggleListener);
        list.add(testAdsItem);

        boolean ignoreAdsInterval = this.value("is_ignore_ads_interval_enabled", false);
        TextToggleItemView ignoreAdsIntervalItem = new TextToggleItemView(this, 4, "Ignore Ads Interval", ignoreAdsInterval);
        ignoreAdsIntervalItem.setToggleButtonClickListener(this.toggleListener);
        list.add(ignoreAdsIntervalItem);

        boolean ignoreBackToFront = this.value("ignore_app_open_back_to_front_interval", false);
        TextToggleItemView ignoreBackToFrontItem = new TextToggleItemView(this, 5, "Ignore AppOpen BackToFront Interval", ignoreBackToFront);
        ignoreBackToFrontItem.setToggleButtonClickListener(this.toggleListener);
        list.add(ignoreBackToFrontItem);

        // Same pattern: toast_ad_info falls back to isDebuggable() only while it is unset.
        boolean toastAdInfo = this.value("toast_ad_info", RangeFormatter.isDebuggable());
        TextToggleItemView toastAdInfoItem = new TextToggleItemView(this, 6, "Toast Ad Info", toastAdInfo);
        toastAdInfoItem.setToggleButtonClickListener(this.toggleListener);
        list.add(toastAdInfoItem);

        InfoItem debugConsoleItem = new InfoItem(this, 7, "Mediation Debug Console");
        debugConsoleItem.setThinkItemClickListener(this.itemClickListener);
        list.add(debugConsoleItem);

        InfoItem backgroundLoadingItem = new InfoItem(this, 0, "Background Loading");
        // AdConfig may be absent, so the row shows the literal "Null" instead of dereferencing it;
        // otherwise loadInBackground maps to "True" or "False".
        AdConfig config = AdsManager.getInstance().config;
        if (config == null) {
            backgroundLoadingItem.setValue("Null");
        } else {
            backgroundLoadingItem.setValue(config.loadInBackground ? "True" : "False");
        }
        list.add(backgroundLoadingItem);

        ((ThinkList) this.findViewById(R.id.tlv_ads)).setAdapter(new ThinkListAdapter(list));
        // Second list (tlv_ump) holds the consent-testing toggle, the current consent status, and
        // clickable Reset and TCString rows.
        ArrayList umpItems = new ArrayList();
        boolean testUmpEnabled = this.value("is_test_ump_enabled", false);
        TextToggleItemView testUmpItem = new TextToggleItemView(this, 11, "Test UMP", testUmpEnabled);
        testUmpItem.setToggleButtonClickListener(this.toggleListener);
        umpItems.add(testUmpItem);

        InfoItem canRequestAdsItem = new InfoItem(this, 1, "Can Request Ads by UMP");
        boolean debugEnabled = UmpManager.debugEnabled;
        // canRequestAds() reflects the consent state at the moment onCreate runs; later consent
        // changes do not show in this row until the activity is created again.
        canRequestAdsItem.setValue(UserMessagingPlatform.getConsentInformation(this).canRequestAds() ? "True" : "False");
        umpItems.add(canRequestAdsItem);

        InfoItem resetUmpItem = new InfoItem(this, 12, "Reset UMP");
        resetUmpItem.setThinkItemClickListener(this.itemClickListener);
        umpItems.add(resetUmpItem);

        InfoItem tcStringItem = new InfoItem(this, 13, "TCString");
        tcStringItem.setThinkItemClickListener(this.itemClickListener);
        umpItems.add(tcStringItem);

        ((ThinkList) this.findViewById(R.id.tlv_ump)).setAdapter(new ThinkListAdapter(umpItems));

        ArrayList unitItems = new ArrayList();
        // Third list (tlv_units) fetches the config again and shows each format's unit id as the
        // item comment. Each row falls back to "Null" on its own when the config is absent.
        AdConfig config2 = AdsManager.getInstance().config;

        InfoItem interstitialItem = new InfoItem(this, 1, "Interstitial");
        interstitialItem.setComment(config2 != null ? config2.interstitialUnitId : "Null");
        unitItems.add(interstitialItem);

        InfoItem nativeItem = new InfoItem(this, 1, "Native");
        nativeItem.setComment(config2 != null ? config2.nativeUnitId : "Null");
        unitItems.add(nativeItem);

        InfoItem appOpenItem = new InfoItem(this, 1, "AppOpen");
        appOpenItem.setComment(config2 != null ? config2.appOpenUnitId : "Null");
        unitItems.add(appOpenItem);

        InfoItem bannerItem = new InfoItem(this, 1, "Banner");
        bannerItem.setComment(config2 != null ? config2.bannerUnitId : "Null");
        unitItems.add(bannerItem);
        InfoItem rewardedItem = new InfoItem(this, 1, "Rewarded");
        rewardedItem.setComment(config2 != null ? config2.rewardedUnitId : "Null");
        unitItems.add(rewardedItem);


        ((ThinkList) this.findViewById(R.id.tlv_units)).setAdapter(new ThinkListAdapter(unitItems));
        ArrayList segmentItems = new ArrayList();
        SegmentManager segmentManager = SegmentManager.getInstance();
        // currentSegment can be null, in which case the name row shows "Null" and the ECPM row
        // shows "NA".
        SegmentInfo segmentInfo = segmentManager.currentSegment;

        InfoItem segmentItem = new InfoItem(this, 1, "Current Segment");
        segmentItem.setValue(segmentInfo != null ? segmentInfo.name : "Null");
        segmentItems.add(segmentItem);

        InfoItem segmentEcpmItem = new InfoItem(this, 1, "Current Segment ECPM");
        // The ECPM text is "$" followed by the string form of ecpm.
        segmentEcpmItem.setValue(segmentInfo != null ? "$" + segmentInfo.ecpm : "NA");
        segmentItems.add(segmentEcpmItem);

        ((ThinkList) this.findViewById(R.id.tlv_segment)).setAdapter(new ThinkListAdapter(segmentItems));
        // Last list (tlv_native_fallback) holds two force flags read from preferences, plus two
        // rows whose clicks go to itemClickListener to launch a test native interstitial or app
        // open.
        ArrayList nativeFallbackItems = new ArrayList();
        TextToggleItemView forceNativeAppOpenItem = new TextToggleItemView(this, 22, "Force Native AppOpen", this.value("force_native_app_open", false));
        forceNativeAppOpenItem.setToggleButtonClickListener(this.toggleListener);
        nativeFallbackItems.add(forceNativeAppOpenItem);

        TextToggleItemView forceNativeInterstitialItem = new TextToggleItemView(this, 21, "Force Native Interstitial", this.value("force_native_interstitial", false));
        forceNativeInterstitialItem.setToggleButtonClickListener(this.toggleListener);
        nativeFallbackItems.add(forceNativeInterstitialItem);

        InfoItem showNativeInterstitialItem = new InfoItem(this, 23, "Show Native Interstitial");
        showNativeInterstitialItem.setThinkItemClickListener(itemClickListener);
        nativeFallbackItems.add(showNativeInterstitialItem);


        InfoItem showNativeAppOpenItem = new InfoItem(this, 24, "Show Native AppOpen");
        showNativeAppOpenItem.setThinkItemClickListener(this.itemClickListener);
        nativeFallbackItems.add(showNativeAppOpenItem);


        ((ThinkList) this.findViewById(R.id.tlv_native_fallback)).setAdapter(new ThinkListAdapter(nativeFallbackItems));
    }

    /**
     * Dialog that shows the TCString passed in its arguments and offers a Copy button; it is
     * hosted by AdsDebugActivity through ActivityDialogFragment.
     */
    public static class TcStringDialog extends ThinkDialogFragment.ActivityDialogFragment<AdsDebugActivity> {
        public static final int DEFAULT_ARG = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState)
        {

            // getArguments() is dereferenced directly, so the fragment must be created with an
            // arguments Bundle. A missing "tcString" key makes getString return null, which then
            // becomes the message.
            Bundle arguments = getArguments();
            String tcString = arguments.getString("tcString");

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.title = "TCString";
            builder.message = tcString;
            // The positive button's handler is given the same tcString that the message shows, so
            // it holds exactly the displayed text.
            DialogClickHandler positiveButtonListener = new DialogClickHandler(this, tcString, DEFAULT_ARG);
            builder.positiveButtonText = "Copy";
            builder.positiveButtonListener = positiveButtonListener;
            builder.negativeButtonText = "OK";
            // OK gets no listener of its own.
            builder.negativeButtonListener = null;
            builder.cancelable = true;

            return builder.create();
        }

    }

    /**
     * Logs what became of a test native interstitial started from this screen.
     */
    public static class InterstitialTestCallback implements NativeInterstitialActivity.Callback {
        /**
         * NativeInterstitialActivity calls this only when the ad is not ready; for that launch,
         * onShown and onDismiss are never called.
         */
        @Override
        public void onFailed() {
            NativeInterstitialActivity.LOG.info("Test native interstitial failed to show");
        }

        @Override
        public void onShown() {
            NativeInterstitialActivity.LOG.info("Test native interstitial shown");
        }

        /**
         * Called from the activity's onDestroy, and only when a presenter was created, so it
         * always follows onShown.
         */
        @Override
        public void onDismiss() {
            NativeInterstitialActivity.LOG.info("Test native interstitial dismissed");
        }
    }

    /**
     * Logs what became of a test native app open ad started from this screen.
     */
    public static class AppOpenTestCallback implements NativeAppOpenActivity.Callback {
        @Override
        public void onFailed() {
            // As with the interstitial, this is reported only for a not-ready ad and excludes
            // onShown and onDismiss for that launch.
            NativeAppOpenActivity.LOG.info("Test native app open failed to show");
        }

        @Override
        public void onShown() {
            NativeAppOpenActivity.LOG.info("Test native app open shown");
        }

        @Override
        public void onDismiss() {
            // Comes from onDestroy after a presenter existed, so it follows onShown.
            NativeAppOpenActivity.LOG.info("Test native app open dismissed");
        }
    }
}
