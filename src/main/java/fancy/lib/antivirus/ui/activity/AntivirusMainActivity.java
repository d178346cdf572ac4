/*
 * Runs the antivirus screen. On create it either jumps straight to a result view or asks the
 * presenter to scan. It jumps only when the last threat clean falls within a remotely configured
 * interval and always-optimize is off. During a scan the presenter drives the view callbacks in
 * sequence: the risk, virus, malware and, for deep scans only, file rows, plus the overall
 * percentage and the theme colours. showScanResult fills a two-group threat list, risk first and
 * safety second, which the row listener and removeThreat edit by group index. The scanning and
 * animating flags gate back navigation, and finish goes through an interstitial ad unless
 * finishWithoutAd is set.
 */
package fancy.lib.antivirus.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.RiskThreatGroup;
import adapter.SafetyThreatGroup;
import adapter.ThreatGroup;
import adapter.ThreatListAdapter;

import ads.AdType;

import ads.InterstitialAdHelper;

import app.handlers.AnimatorUpdateDispatcher;

import app.callback.CallbackDispatcher;
import app.ui2.MultiTypeClickListener;

import app.permission.ui.BaseInterstitialActivity;

import compat.ColorUtils;

import com.velvotra.core.AdsManager;
import com.applovin.impl.k9_2;
import com.ironsource.qx_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import logging.Logger2;

import antivirus.AntivirusLogHolder;

import contract.AntivirusPresenter;
import contract.AntivirusView;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;
import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import fancy.lib.antivirus.ui.view.PreserverAnimationLinearLayoutManager;
import fancy.lib.antivirus.ui.view.ProgressLineView;
import fancy.lib.antivirus.ui.view.ScanView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import android.util.Pair;

import callbacks.ActivityCallbacks;

import item.ScanItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppLicenseController;

import listeners.AntivirusMainRunnable;
import listeners.DialogButtonClickListener;
import listeners.AntivirusMainAdCallback;

import mvp.PresenterBinding;

import app.core2.RemoteConfig;

import scan.ScanResult;

import tracking.EventLogger;

import utils.ScreenUtils;

/**
 * Binds AntivirusMainPresenter as this screen's presenter; every scan request and threat action
 * below goes through presenterHolder.getPresenter(), and results come back through the
 * AntivirusView methods.
 */
@PresenterBinding(AntivirusMainPresenter.class)
public class AntivirusMainActivity
        extends BaseInterstitialActivity<AntivirusPresenter>
        implements AntivirusView, ActivityCallbacks {

    /**
     * Logger tagged with the class's simple name; used for the uninstall result and for failures
     * to open developer settings.
     */
    public static final Logger2 LOG2 = new Logger2(AntivirusMainActivity.class.getSimpleName());

    /**
     * Flag key that limits the first-scan explanation toast to a single showing; it is written
     * right after the toast appears.
     */
    private static final String KEY_HAS_ENTERED_ANTIVIRUS = "has_entered_antivirus";

    /**
     * Event logger handed to showFragmentWithDelay in onDelayedResume.
     */
    public final EventLogger logger = new EventLogger("N_Antivirus");

    public RelativeLayout rootLayout;
    public RelativeLayout bannerAdPlaceholder;
    public RelativeLayout bannerAdContainer;
    public ProgressLineView progressLineView;
    public ImageView scanIcon;
    public TextView progressValueText;
    public TextView percentageText;
    public TextView scanProcedureText;
    public TextView threatStateText;
    public TextView threatsDetailsText;
    public ViewFlipper flipper;
    public LinearLayout resultHeaderLayout;
    public LinearLayout resultLayout;
    public ImageView resultOkIcon;
    public TextView resultMessageText;
    public TextView detailsText;

    /**
     * The four ScanView rows, taken by index 0 to 3 in onCreate; the file row is visible only for
     * deep scans but still receives colour updates.
     */
    public ScanItemView riskScanItem;
    public ScanItemView virusScanItem;
    public ScanItemView malwareScanItem;
    public ScanItemView fileScanItem;

    /**
     * Result list adapter: showScanResult sets its groups, removeThreat edits them and
     * showCleanResult clears them with null.
     */
    public ThreatListAdapter threatListAdapter;

    /**
     * Read from the "deep_scan" intent extra. It decides the file row's visibility, the argument
     * to scanAll and whether "has_deep_scan" is recorded after a scan.
     */
    public boolean deepScan;

    public TitleBar titleBar;
    /**
     * Settings entry built in onCreate and hidden before the first title bar refresh.
     */
    public TitleBar.MenuItem2 settingsMenuAction;

    /** The risk whose settings screen was opened, closed when this screen resumes. */
    public RiskThreatData openedRiskIssue;

    /**
     * Handles the buttons on threat rows; onClickCrl does nothing.
     */
    public final ThreatListAdapter.Listener threatItemListener = new ThreatListAdapter.Listener() {
        @Override
        public void onClickCrl(RiskThreatData item) {
        }

        @Override
        public void onClickHelp(RiskThreatData item) {
            // The item type picks the action: 0 asks the presenter to enable real-time monitoring,
            // 1 to clear the clipboard, and 9 opens developer settings. Any other type does
            // nothing.
            if (item.type == 0) {
                presenterHolder.getPresenter().enableRealtimeMonitor(item);
            } else if (item.type == 1) {
                presenterHolder.getPresenter().clearClipboard(item);
            } else if (item.type == 9) {
                // The row is refreshed in onResume, when the user comes back from the settings.
                openedRiskIssue = item;
                openDevelopmentSettings();
            }
        }

        @Override
        public void onClickThreatDelete(RiskThreatData item) {
            // The threat goes in as a parcelable argument under "threat_data", which the dialog
            // reads back in onCreateDialog. Because it is a fragment argument, it survives the
            // fragment being recreated.
            ConfirmDeleteThreatDialogFragment dialogFragment = new ConfirmDeleteThreatDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("threat_data", item);
            dialogFragment.setArguments(args);
            dialogFragment.showSafely(AntivirusMainActivity.this, "ConfirmDeleteDialogFragment");

        }

        @Override
        public void onClickThreatUninstall(RiskThreatData item) {
            presenterHolder.getPresenter().selectUninstallThreat(item);
        }
    };

    /** Hands a threat dialog's result back to this screen. */
    public static final class ActionHandler {
        public final AntivirusMainActivity this$0;

        public ActionHandler(AntivirusMainActivity activity) {
            this$0 = activity;
        }
    }

    /**
     * Infinite rotation of the scan icon; each startScanAnimation call replaces it.
     */
    public ObjectAnimator scanIconRotationAnimator;
    /**
     * Short 0-to-10 ramp started by startProgressAnimation and cancelled by finishRiskScan.
     */
    public ValueAnimator progressAnimator;
    /**
     * Created in onCreate only when a banner is already loaded, otherwise null, and nulled again
     * after destroy. Every lifecycle method checks it before use.
     */
    public AdsManager.BannerAdPresenter bannerAd;

    /**
     * True from startScanAnimation until showScanResult; while it is set, back asks for
     * confirmation instead of leaving.
     */
    public boolean scanning;
    /**
     * Set by ScanAnimatorListener when an animation starts; while it is true and no scan runs,
     * back presses are ignored.
     */
    public boolean animating;

    // Info for showing the result
    public Pair resultInfo;
    /**
     * While false, finish shows the "I_TR_Antivirus" interstitial before closing. onCreate sets it
     * to false on both its paths.
     */
    public boolean finishWithoutAd = false;


    /**
     * Asks whether to abandon a running scan. It is shown from onBackPressed under the tag that
     * showScanResult looks up to dismiss it once the scan ends.
     */
    public static class ConfirmExitScanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusMainActivity> {
        public static final int DEFAULT_REQUEST = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogBuilder builder = new ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_exit_scan_virus);
            // Continue has no listener, so it only closes the dialog. Exit goes to
            // DialogButtonClickListener with code 1 and is drawn in gray.
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.exit, new DialogButtonClickListener(this, 1));
            int textColorGray = ColorUtils.getColor(getActivity(), R.color.th_text_gray);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = textColorGray;
            return builder.create();
        }
    }

    /**
     * Placement name for the finish interstitial.
     */
    @Override
    public final String getFinishAdPlacement() {
        return "I_TRA_Antivirus";
    }

    /**
     * Placement name for the task-result interstitial; it is the same name onCreate reports to
     * AdsManager.
     */
    @Override
    public final String getTaskResultAdPlacement() {
        return "I_TRB_Antivirus";
    }

    /**
     * Bound to the main looper, so the delayed steps posted here from scan callbacks and
     * ScanAnimatorListener run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Confirms deleting one threat, read from the "threat_data" argument that onClickThreatDelete
     * sets.
     */
    public static class ConfirmDeleteThreatDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AntivirusMainActivity> {
        public static final int DEFAULT_REQUEST = 0;
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final ThreatData threat = getArguments().getParcelable("threat_data");
            ThinkDialogBuilder builder = new ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_title_confirm_to_delete);
            // Delete passes the threat to MultiTypeClickListener with code 1 and is drawn red;
            // Cancel only closes the dialog.
            builder.setPositiveButton(R.string.delete, new MultiTypeClickListener(1, this, threat), true);
            int textColorRed = ColorUtils.getColor(getActivity(), R.color.index_color_red_start);
            builder.hasPositiveButtonTextColor = true;
            builder.positiveButtonTextColor = textColorRed;
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            int textColorGray = ColorUtils.getColor(getActivity(), R.color.th_text_gray);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = textColorGray;
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_antivirus_main);

        // Reports the task-result interstitial and the scanning banner placements to AdsManager on
        // every entry, before the layout is set up.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_TRB_Antivirus");
        AdsManager.getInstance().notifyAdShowed(AdType.Banner, "B_AntivirusScanning");

        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
        // Read before the rows are set up, because it decides the file row's visibility and,
        // later, the scanAll argument.
        deepScan = getIntent().getBooleanExtra("deep_scan", false);
        titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> titleMenuItems = new ArrayList<>();
        settingsMenuAction = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_setting), new TitleBar.TextHolder(com.ironsource.sdk.mediation.R.string.settings), new CallbackDispatcher(this, 20));
        titleMenuItems.add(settingsMenuAction);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus);
        titleBar.backgroundColor = ColorUtils.getColor(titleBar.getContext(), R.color.transparent);
        configure.setBackClickListener(new k9_2(this, 7));
        titleBar.menuItems = titleMenuItems;
        configure.apply();
        // The settings action is hidden only after apply, so the refresh call is needed for the
        // hidden state to show.
        settingsMenuAction.visible = false;
        titleBar.refresh();

        flipper = findViewById(R.id.flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));

        ScanView scanView = findViewById(R.id.v_scan);
        rootLayout = findViewById(R.id.main);
        riskScanItem = scanView.getItemView(0);
        virusScanItem = scanView.getItemView(1);
        malwareScanItem =  scanView.getItemView(2);
        fileScanItem =  scanView.getItemView(3);

        // Row 3, the file scan, is shown only for deep scans.
        fileScanItem.setVisibility(deepScan? View.VISIBLE : View.GONE);

        detailsText = findViewById(R.id.tv_details);
        progressLineView = findViewById(R.id.v_progress);
        progressValueText = findViewById(R.id.tv_progress_value);
        percentageText = findViewById(R.id.tv_percentage);
        scanIcon = findViewById(R.id.iv_scan);
        scanProcedureText = findViewById(R.id.tv_scan_procedure);
        threatStateText = findViewById(R.id.tv_threat_state);
        threatsDetailsText = findViewById(R.id.tv_threats_details);

        ThinkRecyclerView threatsRecyclerView = findViewById(R.id.rv_threats);
        threatListAdapter = new ThreatListAdapter(this);
        threatListAdapter.listener = threatItemListener;
        threatsRecyclerView.setAdapter(threatListAdapter);
        threatsRecyclerView.setHasFixedSize(true);
        // setHasFixedSize tells RecyclerView that content changes do not alter the list's own
        // size, so it can skip re-measuring itself.
        threatsRecyclerView.setLayoutManager(new PreserverAnimationLinearLayoutManager(this, LinearLayoutManager.VERTICAL));

        resultHeaderLayout = findViewById(R.id.ll_result_header);
        resultLayout = findViewById(R.id.ll_result);
        resultOkIcon = findViewById(R.id.iv_ok);
        resultMessageText = findViewById(R.id.tv_result_message);


        bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);
        boolean isAdsDisabled;
        // Ads count as disabled during the trial period, or when "is_ads_disabled" is set in the
        // "ad_config" preferences. In that case the banner container stays INVISIBLE, still taking
        // its space, and the placeholder is removed.
        if(AppLicenseController.isInTrialPeriod(this)){
            isAdsDisabled = true;
        }else{
            SharedPreferences sharedPref = this.getSharedPreferences("ad_config",Context.MODE_PRIVATE);
            isAdsDisabled = sharedPref != null && sharedPref.getBoolean("is_ads_disabled", false);
        }
        if(isAdsDisabled){
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }

        // Resets the stored count under "upgraded_non_scanned_apps_count" to 0 on every entry,
        // including entries that skip the scan.
        AntivirusLogHolder.antivirusLogger.putInt(this, 0, "upgraded_non_scanned_apps_count");

        // If the last clean was within the configured interval, show the result without scanning
        long lastScanMillis = AntivirusLogHolder.antivirusLogger.getLong(this, "last_clean_threats_time", 0L);
        long now = System.currentTimeMillis();
        // The now > lastScanMillis test rejects a stored time in the future. With an interval of
        // 3,600,000 ms and a clean 600,000 ms ago the check passes. An interval of 0 can never
        // pass, because the difference is then never negative, so the scan runs.
        if (now > lastScanMillis && now - lastScanMillis < RemoteConfig.getInstance().getLong(0L, "app", "ScanVirusInEntryInterval")) {

            boolean alwaysOptimize = false;
            SharedPreferences sharedPref = this.getSharedPreferences("main",Context.MODE_PRIVATE);
            if(sharedPref!=null){
                alwaysOptimize = sharedPref.getBoolean("always_optimize_enabled", false);
            }
            
            // Unless "always_optimize_enabled" is on in the "main" preferences, this path shows
            // the no-threats result and returns. It skips the first-time toast, the scan request
            // and the banner.
            if (!alwaysOptimize) {
                showCleanResult(false);
                finishWithoutAd = false;
                return;
            }
        }

        boolean hasEnteredBefore = AntivirusLogHolder.antivirusLogger.getBoolean(this, KEY_HAS_ENTERED_ANTIVIRUS, false);
        // The toast appears only on the first entry that actually starts a scan.
        if (!hasEnteredBefore) {
            Toast.makeText(this, R.string.toast_virus_scan_first_time_explanation, Toast.LENGTH_LONG).show();
            AntivirusLogHolder.antivirusLogger.putBoolean(this, KEY_HAS_ENTERED_ANTIVIRUS, true);
        }

        // Starts the scan; the presenter reports progress back through the show, update and finish
        // callbacks below.
        presenterHolder.getPresenter().scanAll(deepScan);

        // The banner is created only when one is already loaded. Once it shows, the placeholder is
        // removed and the container takes the placeholder background colour.
        if(AdsManager.getInstance().isAdReady(AdType.Banner, "B_AntivirusScanning")) {
            bannerAd = AdsManager.getInstance().createBannerAdPresenter(this,
                    bannerAdContainer, "B_AntivirusScanning", new AdsManager.AdShowListener() {
                        @Override
                        public final void onAdShowed() {
                            bannerAdPlaceholder.setVisibility(View.GONE);
                            bannerAdContainer.setBackgroundColor(ColorUtils.getColor(AntivirusMainActivity.this, R.color.banner_ad_placeholder_bg));
                        }
                    });
        }

        finishWithoutAd = false;
    }

    @Override
    public final void onDestroy() {

        // showCleanResult may already have destroyed and nulled the banner, so this null check
        // prevents a second destroy.
        if(bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

    public final void updateThreatSummary(int totalThreatCount) {
        // Example: 3 threats give the danger title and the desc_threats_found plural. The plural
        // form is chosen and formatted with 3, then parsed as HTML. A count of 0 gives the safe
        // title and hides the details line.
        if (totalThreatCount > 0) {
            threatStateText.setText(R.string.text_threat_danger);
            threatsDetailsText.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.desc_threats_found, totalThreatCount, totalThreatCount)));
        } else {
            threatStateText.setText(R.string.text_threat_safe);
            threatsDetailsText.setVisibility(View.GONE);
        }
    }

    public final void updateThemeByThreatCount(int threatCount) {
        // Besides switching between the danger and safe colours, this reports the count to the
        // presenter and colours the result header, which applyThreatTheme leaves alone.
        presenterHolder.getPresenter().reportRiskCount(threatCount);

        int colorId = threatCount > 0 ? R.color.antivirus_danger_01 : R.color.antivirus_safe_01;
        getWindow().setStatusBarColor(ColorUtils.getColor(this, colorId));

        if (threatCount > 0) {
            rootLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            resultHeaderLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            progressValueText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            percentageText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            updateProgressNumColors(ColorUtils.getColor(this, R.color.antivirus_danger_01));
        } else {
            rootLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            resultHeaderLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            progressValueText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            percentageText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            updateProgressNumColors(ColorUtils.getColor(this, R.color.antivirus_safe_01));
        }
    }

    @Override
    public final void removeThreat(ThreatData threat) {
        ThreatListAdapter adapter = threatListAdapter;
        int totalThreatCount = 0;
        // Risk threats live in group 0 and safety items in group 1, the order showScanResult
        // builds. Every entry equal to the threat is removed, not just the first.
        if (threat instanceof RiskThreatData) {
            Iterator<RiskThreatData> iterator = ((RiskThreatGroup) adapter.groups.get(0)).threats.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(threat)) {
                    iterator.remove();
                }
            }
        } else if (threat instanceof SafetyThreatData) {
            Iterator<SafetyThreatData> iterator = ((SafetyThreatGroup) adapter.groups.get(1)).threats.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(threat)) {
                    iterator.remove();
                }
            }
        }
        // Keep only the groups that still contain threats
        adapter.visibleGroups = new ArrayList<>();
        for (int i = 0; i < adapter.groups.size(); i++) {
            if (adapter.groups.get(i).getItemCount() != 0) {
                adapter.visibleGroups.add(adapter.groups.get(i));
            }
        }
        adapter.updateGroups(adapter.visibleGroups);
        threatListAdapter.notifyDataSetChanged();
        List<ThreatGroup> groups = threatListAdapter.groups;
        // The count comes only from the first entry of threatListAdapter.groups, and a null or
        // empty list counts as 0. Example: a risk group of 2 with one removed gives 1, which keeps
        // the danger theme and the "1" summary.
        if (groups != null && !groups.isEmpty()) {
            totalThreatCount = threatListAdapter.groups.get(0).getItemCount();
        }
        updateThemeByThreatCount(totalThreatCount);
        updateThreatSummary(totalThreatCount);

        // When the count reaches 0, AntivirusMainRunnable is posted to run 1800 ms later, after
        // the safe theme has been applied.
        if (totalThreatCount == 0) {
            handler.postDelayed(new AntivirusMainRunnable(this, true), 1800L);
        }
    }

    @Override
    public final void applyThreatTheme(int totalThreatCount) {
        // Same danger/safe switch as updateThemeByThreatCount, but without the presenter report or
        // the result header colour. The status bar colour is read through Resources.getColor.
        int colorId = totalThreatCount > 0 ? R.color.antivirus_danger_01 : R.color.antivirus_safe_01;
        getWindow().setStatusBarColor(super.getResources().getColor(colorId));

        if (totalThreatCount > 0) {
            rootLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            progressValueText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            percentageText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_danger_01));
            updateProgressNumColors(ColorUtils.getColor(this, R.color.antivirus_danger_01));
        } else {
            rootLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            progressValueText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            percentageText.setTextColor(ColorUtils.getColor(this, R.color.antivirus_safe_01));
            updateProgressNumColors(ColorUtils.getColor(this, R.color.antivirus_safe_01));
        }
    }

    @Override
    public final void startScanAnimation() {
        scanning = true;
        // A previous rotation is stopped with its listeners removed first, so it cannot fire
        // callbacks once it has been replaced.
        if (scanIconRotationAnimator != null) {
            scanIconRotationAnimator.removeAllListeners();
            scanIconRotationAnimator.cancel();
            scanIconRotationAnimator = null;
        }

        float deg = 0;
        // One full turn every 800 ms, linear and repeated until replaced; the risk row starts its
        // own scanning state at the same time.
        scanIconRotationAnimator = ObjectAnimator.ofFloat(scanIcon, View.ROTATION, deg, deg + 360);
        scanIconRotationAnimator.setInterpolator(new LinearInterpolator());
        scanIconRotationAnimator.setDuration(800);
        scanIconRotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scanIconRotationAnimator.start();

        riskScanItem.startScanning();
    }

    @Override
    public final void startProgressAnimation() {
        // Counts 0 to 10 linearly over 2000 ms, and each frame goes to AnimatorUpdateDispatcher
        // with code 2.
        progressAnimator = ValueAnimator.ofInt(0, 10);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 2));
        progressAnimator.start();
    }

    @Override
    public final void updateRiskScanProgress(int progress) {
        riskScanItem.setProgressNum(progress);
    }

    @Override
    public final void finishRiskScan(int num) {
        // Cancelling stops the ramp's frames so they cannot overwrite the final count set next.
        // Listeners are removed first so the cancel does not notify them.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        riskScanItem.setProgressNum(num);
        riskScanItem.finishScanning();
    }

    @Override
    public final void showVirusScanning() {
        // Each stage sets the step label and starts its row; the finish methods set the row's
        // final count and end its scanning state.
        scanProcedureText.setText(R.string.desc_scan_virus);
        virusScanItem.startScanning();
    }

    @Override
    public final void updateVirusScanProgress(int progress) {
        virusScanItem.setProgressNum(progress);
    }

    @Override
    public final void finishVirusScan(int num) {
        virusScanItem.setProgressNum(num);
        virusScanItem.finishScanning();
    }

    @Override
    public final void showMalwareScanning() {
        scanProcedureText.setText(R.string.desc_scan_malware);
        malwareScanItem.startScanning();
    }

    @Override
    public final void updateMalwareScanProgress(int progress) {
        malwareScanItem.setProgressNum(progress);
    }


    @Override
    public final void setFileScanProgress(int progress) {
        fileScanItem.setProgressNum(progress);
    }

    @Override
    public final void finishMalwareScan(int num) {
        malwareScanItem.setProgressNum(num);
        malwareScanItem.finishScanning();
    }


    @Override
    public final void showFileScanning() {
        scanProcedureText.setText(R.string.desc_scan_files);
        fileScanItem.startScanning();
        // The details line starts at the external storage root path and keeps it until
        // setScanDetails replaces it.
        detailsText.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    public final void updateFileScanProgress(int progress) {
        fileScanItem.setProgressNum(progress);
    }

    @Override
    public final void setScanDetails(String details) {
        detailsText.setText(details);
    }

    @Override
    public final void updateScanPercentage(int percentage) {
        // The same percentage drives both the numeric label and the progress line.
        progressValueText.setText(String.valueOf(percentage));
        progressLineView.setProgress(percentage);


    }

    /**
     * Applies the colour to all four rows, including the file row even when it is hidden.
     */
    public final void updateProgressNumColors(int color) {
        riskScanItem.setProgressNumColor(color);
        virusScanItem.setProgressNumColor(color);
        malwareScanItem.setProgressNumColor(color);
        fileScanItem.setProgressNumColor(color);
    }

    @Override
    public final void showScanResult(ScanResult scanResult) {
        // Cleared first, so a back press from here on no longer asks to confirm leaving the scan.
        scanning = false;

        DialogFragment dialogFragment =
                (DialogFragment) getSupportFragmentManager().findFragmentByTag("ConfirmExitScanDialogFragment");
        // The exit dialog may still be open from a back press during the scan, and it is dismissed
        // because the scan has ended. Other DialogFragments under that tag are dismissed directly,
        // and any exception is ignored.
        if (dialogFragment != null) {
            if (dialogFragment instanceof ThinkDialogFragment) {
                ((ThinkDialogFragment) dialogFragment).dismissSafely(this);
            } else {
                try {
                    dialogFragment.dismiss();
                } catch (Exception ignored) {
                }
            }
        }

        List<RiskThreatData> riskThreats = scanResult.riskThreats;
        List<RiskThreatData> virusThreats = scanResult.virusThreats;
        List<RiskThreatData> malwareThreats = scanResult.malwareThreats;
        List<RiskThreatData> otherThreats = scanResult.otherThreats;

        // The summary uses ScanResult's own count, while the list below merges four separate risk
        // lists.
        int totalThreats = scanResult.getThreatCount();

        updateThreatSummary(totalThreats);

        List<ThreatGroup> threatGroups = new ArrayList<>(3);
        // Risk, virus, malware and other threats are merged in that order into one risk group at
        // index 0. Safety items form group 1, matching the indexes removeThreat uses.
        List<RiskThreatData> totalRiskThreats = new ArrayList<>();
        totalRiskThreats.addAll(riskThreats);
        totalRiskThreats.addAll(virusThreats);
        totalRiskThreats.addAll(malwareThreats);
        totalRiskThreats.addAll(otherThreats);
        RiskThreatGroup riskThreatGroup = new RiskThreatGroup();
        riskThreatGroup.title = getString(R.string.text_header_risk);
        riskThreatGroup.iconResId = R.drawable.ic_vector_result_risk;
        riskThreatGroup.threats = totalRiskThreats;
        threatGroups.add(riskThreatGroup);
        List<SafetyThreatData> safetyThreats = scanResult.safetyThreats;
        SafetyThreatGroup safetyThreatGroup = new SafetyThreatGroup();
        safetyThreatGroup.title = getString(R.string.text_header_safe);
        safetyThreatGroup.iconResId = R.drawable.ic_vector_result_safe;
        safetyThreatGroup.threats = safetyThreats;
        threatGroups.add(safetyThreatGroup);

        threatListAdapter.setGroups(threatGroups);
        threatListAdapter.notifyDataSetChanged();

        if (deepScan) {
            // Only deep scans record "has_deep_scan" in the "antivirus" preferences; apply writes
            // it asynchronously.
            SharedPreferences sharedPref = this.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
            if (editor != null) {
                editor.putBoolean("has_deep_scan", true);
                editor.apply();
            }
        }

        // The next step is posted to run 1000 ms later, and only while the activity is not
        // finishing.
        if(!isFinishing()) {
            handler.postDelayed(new qx_2(this, 13), 1000L);
        }
    }

    public final void showCleanResult(boolean withThreatsFound) {

        // Drops the banner, switches to the primary colours, and swaps the scan flipper for the
        // result layout.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        rootLayout.setBackgroundColor(ColorUtils.getColor(this, com.ironsource.sdk.mediation.R.color.colorPrimary));
        getWindow().setStatusBarColor(ColorUtils.getColor(this, com.ironsource.sdk.mediation.R.color.colorPrimary));

        flipper.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        String message = "";

        // Only a result with threats stores "last_clean_threats_time" in the "antivirus"
        // preferences; the no-threats path stores nothing.
        if (withThreatsFound) {
            long lastScanMillis = System.currentTimeMillis();
            SharedPreferences sharedPref = this.getSharedPreferences("antivirus",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
            if(editor != null){
                editor.putLong("last_clean_threats_time", lastScanMillis);
                editor.apply();
            }

            message = getString(R.string.text_threats_resolved);
        } else {
            message = getString(R.string.text_no_threats_found);
        }

        resultMessageText.setText(message);
        // The title and message are kept for onDelayedResume, which hands them to
        // showFragmentWithDelay.
        resultInfo = new Pair(getString(R.string.title_antivirus), message);

        // Passing null groups empties the threat list before the delayed step.
        threatListAdapter.setGroups(null);
        threatListAdapter.notifyDataSetChanged();

        // The follow-up step is posted to run 500 ms later on the main-looper handler.
        handler.postDelayed(new com.vungle.ads.b_2(this, 5), 500L);
    }

    @Override
    public final void finish() {

        // With finishWithoutAd false, closing is handed to InterstitialAdHelper with
        // AntivirusMainAdCallback, and super.finish is not called here. Only a true flag finishes
        // directly.
        if (!finishWithoutAd) {
            InterstitialAdHelper.showInterstitialAd(this, "I_TR_Antivirus", new AntivirusMainAdCallback(this));
        } else {
            super.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // While scanning, back opens the exit confirmation. While an animation runs, back does
        // nothing. Otherwise the default back handling applies.
        if (scanning) {
            new ConfirmExitScanDialogFragment().showSafely(this, "ConfirmExitScanDialogFragment");
        } else if (!animating) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // The risk opened from onClickHelp is reported once when the user returns, then cleared so
        // later resumes do not report it again.
        if (openedRiskIssue != null) {
            presenterHolder.getPresenter().onRiskIssueClosed(openedRiskIssue);
            openedRiskIssue = null;
        }
    }

    @Override
    public final void uninstallThreat(RiskThreatData threat) {
        // Opens the system uninstall prompt for the threat's package with request code 0, the code
        // onActivityResult checks.
        Uri uri = Uri.parse("package:" + threat.packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the uninstall prompt, and the presenter re-checks the outcome whatever
        // resultCode came back.
        if (requestCode == 0) {
            LOG2.debug("==> onActivityResult: REQUEST_SINGLE_UNINSTALL");
            presenterHolder.getPresenter().checkUninstallResult();
        }
    }

    @Override
    public final void openDevelopmentSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        // NEW_TASK and CLEAR_TASK launch settings in a task of its own. If no activity can handle
        // the action, the error is logged and the method returns without a toast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ScreenUtils.logger.error(null, e);
            LOG2.error("Fail to start development settings", null);
            return;
        }
        // The USB debugging toast is shown only after the settings launch succeeded.
        String toastMessage =
                getString(R.string.text_toast_disable_usb_debugging);
        Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public final Context getContext() {
        // Supplies the activity itself as the context the view interface asks for.
        return this;
    }

    @Override
    public final void onDelayedResume() {
        // Passes the result title and message from showCleanResult, the event logger and the ok
        // icon to showFragmentWithDelay.
        showFragmentWithDelay(9, R.id.main, resultInfo, logger, resultOkIcon, 0);
    }
}
