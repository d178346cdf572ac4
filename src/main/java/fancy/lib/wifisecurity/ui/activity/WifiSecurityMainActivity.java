/*
 * Runs a Wi-Fi security check screen whose presenter drives the flow. onCreate binds views and
 * click handlers, then calls startCheck, and the presenter calls back through the WifiRiskView
 * methods to show location or Wi-Fi problems, the connected network, four check results and the
 * finish. Each check result is posted to a main-looper handler and timed against scanStartTime
 * using one of four shuffled random delays, so results appear one at a time however fast the
 * presenter reports them. onScanFinished records in shared preferences that a scan ran and
 * schedules the final step. showSafeResult and onDelayedResume fill resultCard for the result
 * fragment. Every posted runnable goes through postWithWeakActivity, and pending posts are dropped
 * on destroy and when Wi-Fi is reported missing.
 */
package fancy.lib.wifisecurity.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.ox_2;
import com.ironsource.rx_2;
import com.ironsource.vw_2;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.listener.ClickDispatcher;
import ads.PlacementConfig;
import app.permission.ui.BaseInterstitialActivity;
import callbacks.ActivityCallbacks;
import app.ui.clicklisteners.AppActionClickListener;
import app.ui.clicklisteners.ScreenshotActionClickListener;
import compat.ColorUtils;
import contract.WifiRiskPresenter;
import contract.WifiRiskView;
import app.core2.TaskDispatcher;
import fancy.lib.videocompress.ui.activity.DispatchClickListener;
import fancy.lib.videocompress.ui.activity.MultiActionClickListener;
import fancy.lib.videocompress.ui.activity.UiTaskRunnable;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import viewutil.ViewInflater;
import app.telsara.MultiPurposeClickListener;
import app.ui.similarphoto.MultiTypeCallback;
import wifi.WifiRiskItem;
import mvp.PresenterBinding;
import app.recommend.ResultFragment;
import android.util.Pair;
import analytics.DispatchRunnable;
import utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

@PresenterBinding(WifiSecurityMainPresenter.class)
public class WifiSecurityMainActivity extends BaseInterstitialActivity<WifiRiskPresenter> implements WifiRiskView, ResultFragment.ResultHost, ActivityCallbacks {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_STATE = 0;
    @LayoutRes
    private static final int ACTIVITY_LAYOUT = R.layout.activity_wifi_security_main;
    /**
     * Fragment tag and container id handed to showFragmentWithDelay in onDelayedResume.
     */
    private static final int RESULT_TAG = 12;
    @IdRes
    private static final int RESULT_VIEW_ID = R.id.main;
    /**
     * The SSL split window runs from 6500 to 7499 ms after scanStartTime, because nextInt(1000)
     * yields 0 to 999.
     */
    private static final int SSL_SPLIT_DELAY_BASE_MS = 6500;
    private static final int SSL_SPLIT_DELAY_RANDOM_MS = 1000;
    /**
     * The SSL strip window runs from 4500 to 5499 ms after scanStartTime.
     */
    private static final int SSL_STRIP_DELAY_BASE_MS = 4500;
    private static final int SSL_STRIP_DELAY_RANDOM_MS = 1000;
    /**
     * Used only by onScanFinished. The final step lands 7500 to 8999 ms after scanStartTime, after
     * the latest check window ends at 7499 ms.
     */
    private static final int START_SCAN_DELAY_BASE_MS = 7500;
    private static final int START_SCAN_DELAY_RANDOM_MS = 1500;
    /**
     * Holds four target times in ms after scanStartTime. Index 0 is used by showNetAccessState, 1
     * by showAuthState, 2 by showSslStripState and 3 by showSslSplitState.
     */
    public final RandomDelayList randomDelays;
    public ViewFlipper flipper;
    public Button enableWifiButton;
    public TextView wifiTipText;
    public LottieAnimationView connectingAnimView;
    public TextView wifiNameText;
    public ViewGroup rootView;
    public ViewGroup safeAppView;
    public ImageView okIcon;
    public LottieAnimationView scanAnimView;
    public View riskResultView;
    /**
     * First is the title and second is the message of the result card. It stays null unless
     * showSafeResult sets it, and onDelayedResume falls back to a default card.
     */
    public Pair resultCard;
    /**
     * Base time for every result delay, set in showConnectedWifi. While it is still 0, the elapsed
     * time is huge, so each computed delay clamps to 0 and results post at once.
     */
    public long scanStartTime = 0L;

    /**
     * Bound to the main looper because the posted runnables update views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ImageView netAccessIcon, wifiAuthIcon, sslStripIcon, sslSplitIcon;
    public View locationUnavailableView;

    public WifiSecurityMainActivity() {
        // Four randomized delays, shuffled, for when each check result is shown
        RandomDelayList delayList = new RandomDelayList();
        Random rand = new Random();

        // Gives a window of 500 to 1499 ms.
        delayList.add((long) rand.nextInt(1000) + 500);

        // Gives a window of 2500 to 3499 ms.
        delayList.add((long) rand.nextInt(1000) + 2500);

        // Gives a window of 4500 to 5499 ms.
        delayList.add((long) rand.nextInt(SSL_STRIP_DELAY_RANDOM_MS) + SSL_STRIP_DELAY_BASE_MS);

        delayList.add((long) rand.nextInt(SSL_SPLIT_DELAY_RANDOM_MS) + SSL_SPLIT_DELAY_BASE_MS);

        // The four windows do not overlap, so after the shuffle each check shows in its own slot,
        // in an order that changes from run to run.
        Collections.shuffle(delayList);

        randomDelays = delayList;
    }

    /**
     * Pending takes priority over success. For example, (true, false) shows the scanning icon and
     * starts the rotate animation, (false, true) shows the safe icon and (false, false) shows the
     * warning icon. Both non-pending cases clear any running rotation.
     */
    public static void setSecurityState(ImageView imageView, boolean isPending, boolean isSuccess) {
        int iconRes;
        if (isPending) {
            iconRes = R.drawable.ic_vector_security_scanning;
        } else if (isSuccess) {
            iconRes = R.drawable.ic_vector_security_safe;
        } else {
            iconRes = R.drawable.ic_vector_security_warn;
        }
        imageView.setImageResource(iconRes);

        if (isPending) {
            Animation anim = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.rotate);
            imageView.startAnimation(anim);
        } else {
            imageView.clearAnimation();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ACTIVITY_LAYOUT);

        rootView = findViewById(R.id.main);
        flipper = findViewById(R.id.flipper);
        // The flipper's in and out animations are set before any view switching takes place.
        Animation animFlipInVText = AnimationUtils.loadAnimation(this, R.anim.virus_scan_in);
        flipper.setInAnimation(animFlipInVText);
        Animation animFlipOutVText = AnimationUtils.loadAnimation(this, R.anim.virus_scan_out);
        flipper.setOutAnimation(animFlipOutVText);
        wifiNameText = findViewById(R.id.tv_wifi_name);

        TextView successText = findViewById(R.id.tv_success);
        successText.setText(R.string.text_no_threats_found);
        safeAppView = findViewById(R.id.v_app_is_safe);
        okIcon = findViewById(R.id.iv_ok);
        riskResultView = findViewById(R.id.cl_risk_result);
        scanAnimView = findViewById(R.id.lav_scan_anim);
        connectingAnimView = findViewById(R.id.lav_wifi_connecting);
        wifiTipText = findViewById(R.id.tv_wifi_not_available_tip);
        enableWifiButton = findViewById(R.id.btn_enable_wifi);
        netAccessIcon = findViewById(R.id.iv_net_access_state);
        wifiAuthIcon = findViewById(R.id.iv_wifi_auth_state);
        sslStripIcon = findViewById(R.id.iv_wifi_sslstrip_state);
        sslSplitIcon = findViewById(R.id.iv_wifi_sslsplit_state);
        locationUnavailableView = findViewById(R.id.cl_location_not_available);
        findViewById(R.id.btn_enable_location)
                .setOnClickListener(new ScreenshotActionClickListener(this, 10));
        findViewById(R.id.btn_still_use).setOnClickListener(new MultiPurposeClickListener(this, 15));

        findViewById(R.id.btn_change_wifi).setOnClickListener(new DispatchClickListener(this, 3));

        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_wifi_security);
        titleBar.backgroundColor = 0;
        configure.setBackClickListener(new AppActionClickListener(this, 9));
        configure.apply();

        // Runs last so that every view field the presenter's callbacks touch is already assigned.
        presenterHolder.getPresenter().startCheck();
    }

    @Override
    public final void onDestroy() {
        // Drops pending delayed results so none run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return "I_TRB_WifiSecurity";
    }

    @Override
    public final String getFinishAdPlacement() {
        return "I_TRA_WifiSecurity";
    }

    @Override
    public final boolean shouldShowAd() {
        return true;
    }

    @Override
    public final void onLocationPermissionResult(boolean granted) {
        // A granted permission re-runs the Wi-Fi check; a denied one closes the screen.
        if (granted) {
            presenterHolder.getPresenter().recheckWifi();

        } else {
            finish();
        }
    }

    @Override
    public final void showLocationUnavailable() {
        locationUnavailableView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLocationUnavailable() {
        locationUnavailableView.setVisibility(View.GONE);
        // Hiding the panel also tells the presenter to go on without the location check.
        presenterHolder.getPresenter().skipLocationCheck();
    }

    @Override
    public final void showWifiNotConnected() {
        // Cancels pending result and finish posts so they cannot show over the not-connected
        // panel.
        handler.removeCallbacksAndMessages(null);

        findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        flipper.setVisibility(View.GONE);
        findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.GONE);
        // Shows the connecting animation and hides the static logo; showWifiUnavailable does the
        // reverse.
        connectingAnimView.setVisibility(View.VISIBLE);

        connectingAnimView.playAnimation();

        enableWifiButton.setText(getString(R.string.text_choose_wifi));
        wifiTipText.setText(R.string.text_wifi_not_connected);
        enableWifiButton.setOnClickListener(new ClickDispatcher(this, 16));
    }

    @Override
    public final void showWifiUnavailable() {
        handler.removeCallbacksAndMessages(null);

        findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        flipper.setVisibility(View.GONE);
        findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);

        connectingAnimView.cancelAnimation();

        enableWifiButton.setText(R.string.text_enable_wifi);
        wifiTipText.setText(R.string.text_wifi_not_enable);
        // The same button gets a different listener and text than in showWifiNotConnected,
        // depending on which problem is shown.
        enableWifiButton.setOnClickListener(new MultiActionClickListener(this, 5));
    }

    @Override
    public final void showConnectedWifi(String wifiName) {
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.GONE);
        flipper.setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);
        connectingAnimView.cancelAnimation();

        wifiNameText.setText(wifiName);
        TextView riskWifiNameText = findViewById(R.id.tv_risk_wifi_name);
        riskWifiNameText.setText(wifiName);

        // The timestamp is taken before startScan so that all four result delays and the finish
        // delay are measured from the moment the scan starts.
        scanStartTime = System.currentTimeMillis();
        presenterHolder.getPresenter().startScan();
    }

    @Override
    public final void showNetAccessState(WifiRiskItem riskItem) {
        // The delay is the target minus the time already elapsed, floored at 0. For example, a
        // target of 1200 ms reported 300 ms into the scan posts after 900 ms, and one reported at
        // 2000 ms posts immediately.
        handler.postDelayed(
                postWithWeakActivity(
                        new com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable(14, this, riskItem)),

                Math.max(0,
                        randomDelays.get(0) - (System.currentTimeMillis() - scanStartTime))
        );
    }

    @Override
    public final void showAuthState(WifiRiskItem riskItem) {
        // Uses randomDelays slot 1 with the same elapsed-time arithmetic.
        handler.postDelayed(
                postWithWeakActivity(
                        new vw_2(22, this, riskItem)),

                Math.max(0,
                        randomDelays.get(1) - (System.currentTimeMillis() - scanStartTime))
        );
    }

    @Override
    public final void showSslStripState(WifiRiskItem riskItem) {
        // Uses randomDelays slot 2.
        handler.postDelayed(
                postWithWeakActivity(
                        new ox_2(16, this, riskItem)),

                Math.max(0,
                        randomDelays.get(2) - (System.currentTimeMillis() - scanStartTime))
        );
    }

    @Override
    public final void showSslSplitState(WifiRiskItem riskItem) {
        // Uses randomDelays slot 3.
        handler.postDelayed(
                postWithWeakActivity(
                        new rx_2(25, this, riskItem)),

                Math.max(0,
                        randomDelays.get(3) - (System.currentTimeMillis() - scanStartTime))
        );
    }

    @Override
    public final void onScanFinished(Vector riskItems) {
        SharedPreferences preferences = getSharedPreferences("wifi_security", MODE_PRIVATE);
        SharedPreferences.Editor putExtra = null;
        // The null checks on preferences and editor guard the flag write that records a completed
        // scan.
        if (preferences != null) {
            putExtra = preferences.edit();
        }
        if (putExtra != null) {
            putExtra.putBoolean("has_scanned_wifi_security", true);
            putExtra.apply();
        }
        // The target is 7500 plus 0 to 1499 ms after scanStartTime, minus the elapsed time,
        // floored at 0. A scan finishing at 3000 ms with a random part of 500 waits 5000 ms.
        handler.postDelayed(
                postWithWeakActivity(new UiTaskRunnable(3, this, riskItems)),
                Math.max(0,
                        START_SCAN_DELAY_BASE_MS + (new Random().nextInt(START_SCAN_DELAY_RANDOM_MS)) - (System.currentTimeMillis() - scanStartTime))
        );
    }

    @Override
    public final void showSafeResult() {
        // Switches to dark status bar icons on a colorPrimary status bar and background.
        ScreenUtils.setStatusBarLight(getWindow(), false);
        ScreenUtils.setStatusBarColor(getWindow(), getResources().getColor(com.ironsource.sdk.mediation.R.color.colorPrimary));
        rootView.setBackgroundColor(ColorUtils.getColor(this, com.ironsource.sdk.mediation.R.color.colorPrimary));
        safeAppView.setVisibility(View.VISIBLE);
        riskResultView.setVisibility(View.GONE);
        okIcon.setVisibility(View.VISIBLE);
        // Scales the ok icon to full size over 500 ms.
        okIcon.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(500)
                .start();

        // Setting the card here stops onDelayedResume from replacing it with the default
        // no-threats card.
        resultCard = new Pair(
                getString(R.string.title_wifi_security),
                getString(R.string.text_risky_wifi_switched));
        // Runs one second after the safe view appears.
        handler.postDelayed(
                postWithWeakActivity(new TaskDispatcher(this, 25)),
                1000);
    }

    @Override
    public final void onDelayedResume() {
        // When showSafeResult never ran, the card falls back to the no-threats message.
        if (resultCard == null) {
            resultCard = new Pair(
                    getString(R.string.title_wifi_security),
                    getString(R.string.text_no_threats_found));
        }
        // Shows the result fragment 500 ms later, passing okIcon and a placement config along with
        // the card.
        showFragmentWithDelay(RESULT_TAG, RESULT_VIEW_ID, resultCard, new PlacementConfig("N_TR_WifiSecurity"), okIcon, 500);
    }

    @Override
    public final void startScanAnimation() {
        // All four check icons start in the pending state; each show…State result later replaces
        // one of them.
        setSecurityState(netAccessIcon, true, false);
        setSecurityState(wifiAuthIcon, true, false);
        setSecurityState(sslStripIcon, true, false);
        setSecurityState(sslSplitIcon, true, false);
        scanAnimView.playAnimation();
    }

    /**
     * Returns a single title bar menu entry that leads to the white list.
     */
    @Override
    public final ArrayList<TitleBar.MenuItem2> getCards() {
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();

        TitleBar.MenuItem2 menuItem = new TitleBar.MenuItem2(
                new TitleBar.IconHolder(),
                new TitleBar.TextHolder(R.string.title_white_list),
                new MultiTypeCallback(this, 3)
        );
        menuItems.add(menuItem);
        return menuItems;
    }

    /**
     * Bundles the runnable with a weak reference to this activity, so the handler's queue holds no
     * strong reference to it.
     */
    public final DispatchRunnable postWithWeakActivity(Runnable runnable) {
        WeakReference<WifiSecurityMainActivity> activityWeakReference = new WeakReference<>(this);

        return new DispatchRunnable(11, activityWeakReference, runnable);
    }

    /**
     * Row holder for RiskItemAdapter; each row inflates list_item_wifi_risk_item without attaching
     * it to the parent.
     */
    public static final class RiskViewHolder extends RecyclerView.ViewHolder {

        public final TextView riskMessageText;

        public RiskViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.list_item_wifi_risk_item, parent, false));

            riskMessageText = itemView.findViewById(R.id.tv_risk_message);
        }
    }


    /**
     * A plain ArrayList of Long, used only for randomDelays.
     */
    private static class RandomDelayList extends ArrayList<Long> {
    }
}
