package fancy.lib.antivirus.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import app.handlers.ActionClickListener;
import app.handlers.ClickDispatcher;

import app.permission.ui.BaseInterstitialActivity;

import app.ui2.DialogClickHandler;

import logging.Logger2;

import fancy.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import fancy.lib.antivirus.ui.view.SpinSingleScanView;
import fancy.lib.common.avengine.model.ScanResult;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import android.util.Pair;

import java.util.HashMap;

import ads.AdPlacement;

import model.AppInfo;

import mvp.PresenterBinding;

import compat.ColorUtils;

import contract.AppsScanPresenter;
import contract.AppsScanView;

import intents.IntentHandler;

import launch.ActivityRunnable;

import utils.ScreenUtils;


import analytics.Analytics;

/**
 * The annotation binds AntivirusAppsPresenter, reached through presenterHolder as an
 * AppsScanPresenter.
 */
@PresenterBinding(AntivirusAppsPresenter.class)
public class AntivirusAppsActivity extends BaseInterstitialActivity<AppsScanPresenter> implements AppsScanView {
    public static final Logger2 logger = new Logger2("AntivirusAppsActivity");

    /**
     * Ad placement handed to the result fragment in onDelayedResume.
     */
    public final AdPlacement tracker = new AdPlacement("N_TR_AntivirusApps");

    public String packageName;
    /**
     * Title and message for the result screen; every path that calls showSafeResult sets it first.
     */
    public Pair resultInfo;
    public SpinSingleScanView spinScanView;
    public View scanningView;
    public View virusDetectedView;
    public View rootView;
    public View safeView;
    public TitleBar titleBar;
    public ImageView okIcon;
    public AppInfo appInfo;
    public TextView scanSummaryText;

    public int dangerColor;
    public int safeColor;
    /**
     * Runs the root background from safeColor to dangerColor; reverse() brings it back once the
     * threat is gone.
     */
    public ObjectAnimator backgroundAnimator;

    @Override
    public final void showScanning() {
        scanningView.setVisibility(View.VISIBLE);

        // Two images spin in opposite directions until showScanResult cancels both animations.
        spinScanView.scanImage3.startAnimation(spinScanView.clockwiseAnimation);
        spinScanView.scanImage2.startAnimation(spinScanView.counterClockwiseAnimation);
    }

    @Override
    public final void showAppUninstalled() {
        scanningView.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);

        TextView successText = findViewById(R.id.tv_success);
        successText.setText(R.string.result_app_has_uninstalled);

        // Shown the same way as a clean scan, but with the uninstalled message.
        resultInfo = new Pair(getString(R.string.title_antivirus),
                getString(R.string.result_app_has_uninstalled));
        showSafeResult();
    }

    @Override
    public final void showScanResult(ScanResult scanResult) {
        spinScanView.clockwiseAnimation.cancel();
        spinScanView.counterClockwiseAnimation.cancel();

        scanningView.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);

        // Only a score above 6 counts as a threat: 7 shows the danger view, while 6 or a null
        // result is treated as safe.
        if (scanResult != null && scanResult.score > 6) {
            logger.warn("Show virus detected, scanResult: " + scanResult, null);

            scanSummaryText.setText(scanResult.summary);
            backgroundAnimator.start();
            virusDetectedView.setVisibility(View.VISIBLE);
            // The status bar jumps straight to the danger colour while the background animates
            // toward it.
            ScreenUtils.setStatusBarColor(getWindow(), dangerColor);

            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("score", scanResult.score);
            params.put("package_name", packageName);
            analytics.sendEvent("OTH_VirusDetected", params);
        } else {
            resultInfo = new Pair(getResources().getString(R.string.title_antivirus),
                    getResources().getString(R.string.text_no_virus_threat_found));
            showSafeResult();
        }
    }

    @Override
    public final Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return "I_TRB_AntivirusSingleApp";
    }

    @Override
    public final String getFinishAdPlacement() {
        return "I_TRA_AntivirusSingleApp";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_apps);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        packageName = intent.getStringExtra("avsa://package_name");
        // Without a package there is nothing to scan, so the screen closes before any view is
        // wired.
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }

        appInfo = new AppInfo(packageName);
        // AppInfo doubles as the Glide model for both icons below.
        appInfo.label = ScreenUtils.getAppName(this, packageName);
        rootView = findViewById(R.id.main);
        okIcon = findViewById(R.id.iv_ok);
        virusDetectedView = findViewById(R.id.v_virus_detected);
        safeView = findViewById(R.id.v_app_is_safe);
        scanningView = findViewById(R.id.cl_scanning);
        spinScanView = findViewById(R.id.view_spin_scan);
        scanSummaryText = findViewById(R.id.tv_scan_summary);

        TextView appNameText = findViewById(R.id.tv_app_name);
        appNameText.setText(appInfo.label);

        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBar.backgroundColor = 0;
        titleBarConfigure.setTitle(R.string.title_antivirus);
        titleBarConfigure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 4));
        titleBarConfigure.apply();

        ImageView packageIcon = findViewById(R.id.iv_app_logo);

        com.bumptech.glide.Glide.with(spinScanView)
                .load(appInfo).into(spinScanView.logoImage);

        com.bumptech.glide.Glide.with(this)
                .load(appInfo).into(packageIcon);

        View confirmView = virusDetectedView.findViewById(R.id.tv_add_ignore_list);
        View uninstallView = virusDetectedView.findViewById(R.id.btn_uninstall);
        confirmView.setOnClickListener(new ClickDispatcher(this, 10));
        uninstallView.setOnClickListener(new ActionClickListener(this, 9));
        safeColor = ColorUtils.getColor(this, R.color.antivirus_safe_01);
        dangerColor = ColorUtils.getColor(this, R.color.antivirus_danger_01);
        // Animates the view's backgroundColor property. ArgbEvaluator blends each colour channel,
        // whereas plain int interpolation between two packed colours would pass through unrelated
        // hues.
        backgroundAnimator = ObjectAnimator.ofInt(rootView, "backgroundColor", safeColor,
                dangerColor);
        backgroundAnimator.setDuration(500);
        backgroundAnimator.setEvaluator(new ArgbEvaluator());
        // Starts safe to match the animator's first value.
        ScreenUtils.setStatusBarColor(getWindow(), safeColor);

        // Only a fresh launch starts a scan, so a recreated activity does not start another.
        if (savedInstanceState == null)
            ((AppsScanPresenter) presenterHolder.getPresenter()).startAppScan(packageName);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with the package no longer installed means the app is gone, so the danger
        // state is undone and the safe result is shown.
        if (requestCode == 1
                && !ScreenUtils.isAppInstalled(this, packageName)) {
            virusDetectedView.setVisibility(View.GONE);
            backgroundAnimator.reverse();
            ScreenUtils.setStatusBarColor(getWindow(), safeColor);
            resultInfo = new Pair(getResources().getString(R.string.title_antivirus),
                    getResources().getString(R.string.text_no_virus_threat_found));
            showSafeResult();
        }
    }

    /** Scans the app again. */
    public final void reloadApps() {
        ((AppsScanPresenter) presenterHolder.getPresenter()).startAppScan(packageName);
    }

    @Override
    public final void onAppIgnored() {
        // Same reset as after an uninstall: hide the danger view, reverse the background, restore
        // the safe status bar and show the no-threat result.
        virusDetectedView.setVisibility(View.GONE);
        backgroundAnimator.reverse();
        ScreenUtils.setStatusBarColor(getWindow(), safeColor);
        resultInfo = new Pair(getResources().getString(R.string.title_antivirus),
                getResources().getString(R.string.text_no_virus_threat_found));
        showSafeResult();
    }

    @Override
    public final void onDelayedResume() {
        IntentHandler.handle(getIntent());
        // Shows the result fragment in R.id.main after 500 ms; resultInfo stays null until a safe
        // path has set it.
        showFragmentWithDelay(11, R.id.main, resultInfo, tracker, okIcon, 500);
    }

    public final void showSafeResult() {
        safeView.setVisibility(View.VISIBLE);
        // Grows okIcon to full size over 500 ms.
        okIcon.animate().scaleX(1).scaleY(1).setDuration(500).start();
        // The runnable runs after 1000 ms, once the 500 ms scale-up has ended.
        rootView.postDelayed(new ActivityRunnable(this, 20), 1000);
    }

    /**
     * Asks whether to add the app to the ignore list; the positive button goes to
     * DialogClickHandler, and the negative one has no listener.
     */
    public static class ConfirmIgnoreDialog extends com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment<AntivirusAppsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder builder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.text_ask_add_to_ignore_list);
            builder.setMessage(R.string.text_msg_confirm_add_app_to_ignore_list);
            builder.setPositiveButton(R.string.confirm, new DialogClickHandler(this, 1), true);
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            return builder.create();
        }
    }
}
