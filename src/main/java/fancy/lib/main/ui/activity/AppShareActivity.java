/*
 * Hosts a share suggestion dialog. showGuideDialog copies the cleaned-junk size from the launching
 * intent into the fragment's arguments. The fragment formats it with the app name into its message
 * and hands it to the share button's listener. Dismissing the dialog finishes the host activity.
 */
package fancy.lib.main.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import base.DialogHostActivity;
import mainui.ShareClickListener;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class AppShareActivity extends DialogHostActivity {
    public static final int ZERO = 0;

    @Override
    public final void showGuideDialog() {
        Intent intent = getIntent();
        // With no intent, no dialog is shown.
        if (intent != null) {
            // The extra may be absent, and then null is passed along unchanged.
            String cleanedJunkSize = intent.getStringExtra("clean_junk_size");
            ShareAppDialogFragment dialogFragment = new ShareAppDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("clean_junk_size", cleanedJunkSize);
            dialogFragment.setArguments(arguments);
            dialogFragment.showSafely(this, "AppShareDialogFragment");
        }
    }

    public static class ShareAppDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppShareActivity> {
        public static final int ZERO = 0;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_suggest_share_app, container);

            String cleanedJunkSize = getArguments().getString("clean_junk_size");
            Button shareButton = view.findViewById(R.id.btn_share);
            ImageView closeButton = view.findViewById(R.id.iv_close);

            TextView detailsTextView = view.findViewById(R.id.tv_details);
            String appName = getString(R.string.app_name);
            // The message takes the app name and the size string, for example the app's name and
            // "120 MB".
            detailsTextView.setText(getString(R.string.msg_app_share_details, appName, cleanedJunkSize));

            // The share listener gets the same size string, so the shared content can mention the
            // amount cleaned.
            shareButton.setOnClickListener(new ShareClickListener(0, this, cleanedJunkSize));
            closeButton.setOnClickListener(new k9_2(this, 16));
            return view;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            // The host activity is finished whenever the dialog goes away, so closing the dialog
            // by any route also closes the screen. The isFinishing check avoids calling finish
            // twice.
            super.onDismiss(dialog);

            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
