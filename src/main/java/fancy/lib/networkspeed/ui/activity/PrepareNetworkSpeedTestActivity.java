/*
 * Checks for a usable network before the speed test. On a fresh start it either opens the speed
 * test screen and finishes itself, or shows a dialog that cannot be cancelled. On re-creation from
 * saved state it does nothing more, so the test is not launched again and the dialog is not added
 * a second time.
 */
package fancy.lib.networkspeed.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.dialog.DialogClickListener;
import app.permission.ui.BaseActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;

/** The way into the speed test: without a network connection it says so and closes. */
public class PrepareNetworkSpeedTestActivity extends BaseActivity<BasePresenter> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means a re-creation: the fragment manager restores a dialog shown earlier,
        // and showing it here again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        if (isConnected(this)) {
            startActivity(new Intent(this, NetworkSpeedTestMainActivity.class));
            finish();
        } else {
            new WifiUnavailableDialogFragment().showSafely(this, "WifiUnavailableDialogFragment");
        }
    }

    /**
     * Returns true only when there is an active network, the system reports capabilities for it,
     * and those include internet. A missing ConnectivityManager, no active network or no
     * capabilities all give false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** No network: the only way on is to close the screen. */
    public static class WifiUnavailableDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<PrepareNetworkSpeedTestActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Not cancelable, so back and outside touches cannot dismiss it; the only way out is
            // the OK button, handled by a DialogClickListener built on this fragment.
            setCancelable(false);
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.title_network_speed_test);
            builder.setMessage(R.string.text_speed_test_no_network);
            builder.setPositiveButton(R.string.ok, new DialogClickListener(this, 7));
            return builder.create();
        }
    }
}
