/*
 * Runs one network speed test on the tester returned by SpeedTester.getInstance() and sends its
 * progress to the view through a main-looper Handler. refreshList installs a listener and starts
 * the tester. showLoading installs SpeedTestCallbackImpl and starts the download phase. When the
 * download ends, the callback calls beginTransfer, which starts the upload. When the upload ends,
 * the callback shows both speeds. hideLoading and reset stop whatever is in flight. The isTesting
 * flag is shared state: beginTransfer sets it, and onUploadFinish and hideLoading clear it.
 */
package fancy.lib.networkspeed.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ironsource.qx_2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.speedtest.ByteArrayRequestBody;
import app.speedtest.SpeedTestListener;
import app.speedtest.SpeedTester;
import app.speedtest.timer.SpeedTestCountdownTimer;
import app.speedtest.timer.SpeedTestCountdownTimerAlt;
import app.speedtest.SpeedTestCallback;

import app.callback.ValuePair;
import app.actions.ActionRunnable;
import actions.ArgumentActionRunnable;
import app.permissionguide.dispatch.BackgroundTaskRunner;
import speedtestcontract.SpeedTestPresenter;
import speedtestcontract.SpeedTestView;

import speedtestconfig.ConfigProvider;
import testconfig.TestConfig;
import permission.PermissionManager;
import mvp.PresenterBase;
import presenter.BaseView;

import java.util.Arrays;

/**
 * Runs the download phase and then the upload phase on one SpeedTester and passes progress to the
 * attached SpeedTestView. Every method except isScanning dereferences the tester or handler, so
 * attachView must run first.
 */
public class NetworkSpeedTestPresenter extends PresenterBase implements SpeedTestPresenter {
    /**
     * True only from the start of the upload phase until the upload finishes or hideLoading runs;
     * isPermissionGranted reports this flag.
     */
    public boolean isTesting = false;
    public PermissionManager permissionManager;
    public boolean isViewReady = false;
    public boolean isDataReady = false;
    public Handler handler;
    public SpeedTestCountdownTimer timer;
    public SpeedTestCountdownTimerAlt uploadTimer;
    public SpeedTester speedTestManager;

    @Override
    public final boolean isScanning() {
        // Before attachView has assigned the tester this reports false instead of throwing.
        if (speedTestManager == null) {
            return false;
        }
        return speedTestManager.running;
    }

    @Override
    public final boolean isSelectionMode() {
        // Selection mode is reported only when both the view flag and the data flag are true.
        return isViewReady && isDataReady;
    }

    @Override
    public final void showLoading() {
        if (view == null) {
            // With no view attached, no callback is installed and no download starts.
            return;
        }
        // The callback is installed before the download starts, so the end of the download is
        // routed to beginTransfer.
        speedTestManager.resultListener = new SpeedTestCallbackImpl(this);
        handler.post(new BackgroundTaskRunner(this, 20));
        SpeedTester tester = this.speedTestManager;
        // The download counters are zeroed so this run's speed does not include bytes from an
        // earlier run. The start time uses elapsedRealtime, which does not move when the wall
        // clock is changed.
        tester.downloadedBytes = 0L;
        tester.lastDownloadedBytes = 0L;
        tester.downloadStartTime = SystemClock.elapsedRealtime();
        tester.lastSampleTime = 0L;
        tester.downloadCount = 0;
        tester.startDownloadSpeedTest(ConfigProvider.getConfig());
    }

    @Override
    public final void hideLoading() {
        isTesting = false;
        // Both timers are null-checked because either may not have been created yet.
        if (timer != null)
            timer.cancel();
        isTesting = false;
        if (uploadTimer != null) uploadTimer.cancel();
        SpeedTester tester = this.speedTestManager;
        // Clearing running makes isScanning report false straight away.
        tester.running = false;
        // Each of these calls is null when its phase never started, so each one is checked before
        // it is cancelled.
        if (tester.traceCall != null) {
            tester.traceCall.cancel();
        }
        if (tester.downloadCall != null) {
            tester.downloadCall.cancel();
        }
        if (tester.uploadCall != null) {
            tester.uploadCall.cancel();
        }
        // Clears the tester's own handler queue, which is separate from this presenter's handler.
        tester.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean isPermissionGranted() {
        return isTesting;
    }

    @Override
    public final void showEmptyState() {
        SpeedTestView speedTestView = (SpeedTestView) view;
        if (speedTestView == null) {
            return;
        }
        String[] locationPerms = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
        };
        // The single result of checking both location permissions decides which permission state
        // the view shows.
        boolean granted = permissionManager.arePermissionsGranted(locationPerms);
        speedTestView.showLocationPermissionState(granted);
    }

    @Override
    public final void reset() {
        // Stops the run, zeroes the download counters and drops runnables queued on this
        // presenter's handler. It then unregisters the PermissionManager that attachView registered,
        // so attachView must run again before the presenter is reused.
        hideLoading();
        SpeedTester tester = this.speedTestManager;
        tester.downloadedBytes = 0L;
        tester.lastDownloadedBytes = 0L;
        handler.removeCallbacksAndMessages(null);
        permissionManager.unregister();
    }

    @Override
    public final void attachView(BaseView baseView) {
        SpeedTestView view = (SpeedTestView) baseView;
        permissionManager = new PermissionManager(view.getContext(), R.string.title_network_speed_test);
        permissionManager.register();
        // Uses the main looper, so every runnable this presenter posts runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        speedTestManager = SpeedTester.getInstance();
        // Timeout of 15 * 1000 = 15000 ms.
        speedTestManager.timeoutMs = 15 * 1000;
    }

    @Override
    public final void refreshList() {
        if (view == null) {
            return;
        }
        // Replaces any earlier listener on the tester. Both callbacks post to the main handler
        // instead of touching the view directly.
        speedTestManager.listener = new SpeedTestListener() {

            @Override
            public final void onResult(ValuePair downloadUploadSpeedInBps) {
                NetworkSpeedTestPresenter.this.handler.post(new ArgumentActionRunnable(21, NetworkSpeedTestPresenter.this, downloadUploadSpeedInBps));
            }

            @Override
            public final void onFinished() {
                NetworkSpeedTestPresenter presenter = NetworkSpeedTestPresenter.this;
                SpeedTestView view = (SpeedTestView) presenter.view;
                // The view is read when the callback fires, so if the view has been detached
                // nothing is posted.
                if (view == null) return;
                presenter.handler.post(new qx_2(view, 19));
            }
        };
        this.speedTestManager.startSpeedTest();
    }

    public static void beginTransfer(NetworkSpeedTestPresenter presenter) {
        // If no view is attached, the upload never starts and isTesting is left unchanged.
        SpeedTestView view = (SpeedTestView) presenter.view;
        if (view == null) return;
        presenter.isTesting = true;
        presenter.handler.post(new ActionRunnable(view, 24));
        // A new upload timer is made for each upload phase, so a cancelled one is never restarted.
        presenter.uploadTimer = new SpeedTestCountdownTimerAlt(presenter);
        SpeedTester tester = presenter.speedTestManager;
        tester.uploadCount = 0;
        tester.uploadedBytes = 0L;
        TestConfig config = ConfigProvider.getConfig();
        // 1 MB zero-filled payload sent for the upload measurement
        byte[] payload = new byte[1048576];
        Arrays.fill(payload, (byte) 0);
        // The start time is taken just before the request is issued, so the upload duration covers
        // only the transfer.
        tester.uploadStartTime = SystemClock.elapsedRealtime();
        tester.uploadBody = new ByteArrayRequestBody(payload);
        tester.startUploadSpeedTest(config);
        presenter.uploadTimer.start();
    }

    /** Moves the run on when a transfer phase ends: download hands over to upload, upload ends it. */
    public static final class SpeedTestCallbackImpl implements SpeedTestCallback {
        public final NetworkSpeedTestPresenter outer;

        public SpeedTestCallbackImpl(NetworkSpeedTestPresenter outer) {
            this.outer = outer;
        }

        @Override
        public void onDownloadFinish() {
            // The download timer is stopped before the upload begins, so it cannot fire during the
            // upload phase.
            if (outer.timer != null) outer.timer.cancel();
            beginTransfer(outer);
        }

        @Override
        public void onUploadFinish() {
            // Cleared before the result is shown, so isPermissionGranted is already false when the
            // view reacts.
            outer.isTesting = false;
            if (outer.uploadTimer != null) outer.uploadTimer.cancel();
            SpeedTestView view = (SpeedTestView) outer.view;
            if (view != null) view.showTestResult(outer.speedTestManager.downloadSpeed, outer.speedTestManager.uploadSpeed);
        }
    }
}
