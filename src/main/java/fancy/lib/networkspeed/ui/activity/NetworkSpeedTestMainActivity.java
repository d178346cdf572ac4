/*
 * Hosts the network speed test. onCreate looks up the views, creates the native ad presenter,
 * installs back handling, tells the presenter to show its empty state and starts the gauge's intro
 * sweep, with the gauge's listener set before that sweep begins. After that, the presenter drives
 * the screen through the SpeedTestView callbacks: network info, test start, live download and
 * upload speeds in bits per second, and the final result. One OnBackPressedCallback serves both
 * the title-bar arrow and system back, so both ask for confirmation while the presenter reports a
 * test running. onDestroy resets the presenter before the base class tears down.
 */
package fancy.lib.networkspeed.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.callback.TaggedCallback;
import app.permission.ui.BaseActivity;
import app.ui2.DialogClickHandler;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import fancy.lib.networkspeed.ui.view.GaugeView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.PresenterBinding;
import speedformat.SpeedFormatter;
import app.callback.ValuePair;
import speedtestcontract.SpeedTestPresenter;
import speedtestcontract.SpeedTestView;
import speedtestgauge.GaugeListener;

/**
 * The speed test: the gauge sweeps in, then the presenter finds the address, measures the download
 * and the upload, and the result shows both speeds.
 */
@PresenterBinding(NetworkSpeedTestPresenter.class)
public class NetworkSpeedTestMainActivity extends BaseActivity<SpeedTestPresenter> implements SpeedTestView {
    public static final int requestCode = 0;
    public View contentView;
    public GaugeView gaugeView;
    public View lottieContainer;
    /**
     * Shown only when showNetworkInfo receives neither an address nor a country.
     */
    public TextView errorText;
    /**
     * Both showLocationPermissionState and showNetworkInfo set its visibility, and whichever runs
     * last wins.
     */
    public View locationContainer;
    public TextView ipText;
    public TextView countryText;
    public View resultLayout;
    public TextView downloadSpeedTextView;
    public TextView uploadSpeedTextView;
    public View restartButton;
    public final speedchart.SpeedChartHelper speedChartHelper = new speedchart.SpeedChartHelper();
    public View nativeAdPlaceholder;
    /**
     * Created in onCreate with a TaggedCallback on this activity.
     */
    public AdsManager.NativeAdPresenter2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed_test_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_network_speed_test);
        // The arrow goes through the dispatcher instead of calling finish, so it gets the same
        // confirm-while-testing check as system back.
        configure.setBackClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        configure.apply();
        contentView = findViewById(R.id.v_content);
        gaugeView = findViewById(R.id.gauge_view);
        lottieContainer = findViewById(R.id.v_lottie_container);
        errorText = findViewById(R.id.tv_error);
        locationContainer = findViewById(R.id.v_location);
        ipText = findViewById(R.id.tv_ip);
        countryText = findViewById(R.id.tv_country);
        resultLayout = findViewById(R.id.v_result);
        downloadSpeedTextView = findViewById(R.id.tv_download_speed);
        uploadSpeedTextView = findViewById(R.id.tv_upload_speed);
        restartButton = findViewById(R.id.btn_restart);
        restartButton.setOnClickListener(v -> restart());
        nativeAdPlaceholder = findViewById(R.id.v_ad_placeholder);
        nativeAd = AdsManager.getInstance().createNativeAdPresenter(new TaggedCallback(this, 0));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While the presenter reports a test running, leaving needs confirmation in
                // ConfirmExitDialogFragment; otherwise the screen closes at once.
                if (presenterHolder.getPresenter().isScanning()) {
                    new ConfirmExitDialogFragment().showSafely(NetworkSpeedTestMainActivity.this, "ConfirmExitDialogFragment");
                } else {
                    finish();
                }
            }
        });
        // Set before startIntroAnimation below, so it is already in place while the sweep runs.
        gaugeView.listener = new GaugeListener(this);
        presenterHolder.getPresenter().showEmptyState();
        gaugeView.startIntroAnimation();
    }

    /** Runs the test again from the start of the gauge. */
    public void restart() {
        // Restores the look from before a test: result panel and restart button hidden, gauge
        // shown, and both speeds set to the placeholder "- -". The sweep then starts again exactly
        // as in onCreate.
        resultLayout.setVisibility(View.GONE);
        restartButton.setVisibility(View.GONE);
        gaugeView.setVisibility(View.VISIBLE);
        downloadSpeedTextView.setText("- -");
        uploadSpeedTextView.setText("- -");
        gaugeView.startIntroAnimation();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy where no presenter is held; reset runs before
        // super.onDestroy.
        if (presenterHolder.getPresenter() != null) {
            presenterHolder.getPresenter().reset();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Turns bits per second into bytes per second by integer division by 8, which drops the
     * remainder. SpeedFormatter then splits the value into a number and a unit, and the text is
     * number, space, unit and "/s". For example, 8,000,000 bits/s is formatted as 1,000,000
     * bytes/s.
     */
    private static String speedText(long bitsPerSecond) {
        ValuePair<String, String> pair = SpeedFormatter.formatBytes(bitsPerSecond / 8L);
        return pair.first + " " + pair.second + "/s";
    }

    @Override
    public void showLocationPermissionState(boolean granted) {
        locationContainer.setVisibility(granted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetworkInfo(String ip, String country) {
        // Either value alone counts as known. Only when both are null is the error shown and the
        // location row hidden, and a null passed to setText clears that field.
        boolean known = ip != null || country != null;
        errorText.setVisibility(known ? View.GONE : View.VISIBLE);
        locationContainer.setVisibility(known ? View.VISIBLE : View.GONE);
        ipText.setText(ip);
        countryText.setText(country);
    }

    @Override
    public void showTestStarted() {
        // Swaps the loading animation container for the gauge.
        lottieContainer.setVisibility(View.GONE);
        gaugeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDownloadSpeed(long speed) {
        // The gauge works in megabytes per second: dividing by 8 gives bytes and dividing by
        // 1048576 gives MiB. For example, 80,000,000 bits/s is 10,000,000 bytes/s, about 9.54 on
        // the gauge. The gauge drops a sample that arrives while its previous move is still
        // running.
        downloadSpeedTextView.setText(speedText(speed));
        gaugeView.animateToValue(speed / 8f / 1048576f);
    }

    @Override
    public void showUploadStarted() {
        // Sends the pointer back to zero before upload samples arrive; the gauge skips this too if
        // a value move is still running.
        gaugeView.animateToValue(0f);
    }

    @Override
    public void showUploadSpeed(long speed) {
        // Same conversion to megabytes as the download sample.
        uploadSpeedTextView.setText(speedText(speed));
        gaugeView.animateToValue(speed / 8f / 1048576f);
    }

    @Override
    public void showTestResult(long downloadSpeed, long uploadSpeed) {
        // Writes both final speeds over the last live samples, then swaps the gauge for the result
        // panel and restart button, the reverse of restart().
        downloadSpeedTextView.setText(speedText(downloadSpeed));
        uploadSpeedTextView.setText(speedText(uploadSpeed));
        gaugeView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        restartButton.setVisibility(View.VISIBLE);
    }

    /** Asks before a running test is left. */
    public static class ConfirmExitDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<NetworkSpeedTestMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The exit button goes to a DialogClickHandler built on this fragment; the cancel
            // button gets no listener of its own.
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.title_network_speed_test);
            builder.setMessage(R.string.text_speed_test_confirm_exit);
            builder.setPositiveButton(R.string.text_browser_exit, new DialogClickHandler(this, 6));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
