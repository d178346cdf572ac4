/*
 * Host activity that shows a dialog suggesting the user lock a given app. The host reads app_name
 * and package_name from its intent and hands them to a fragment through its arguments. The
 * fragment builds a custom view with a tip image, an HTML-formatted message naming the app, the
 * app's icon and cancel and lock buttons. Closing the dialog finishes the host.
 */
package fancy.lib.applock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.x9_2;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import base.DialogHostActivity;

import app.handlers.ClickListener;

import common.image.ImageLoader;

import model.AppInfo;

public class RecommendToLockDialogActivity extends DialogHostActivity {
    @Override
    public final void showGuideDialog() {
        Intent intent = getIntent();
        String appName = intent.getStringExtra("app_name");
        String packageName = intent.getStringExtra("package_name");
        RecommendToLockDialogFragment dialogFragment = new RecommendToLockDialogFragment();
        // Back presses and outside taps do not close it; only dismissal through its buttons or
        // code does.
        dialogFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("app_name", appName);
        bundle.putString("package_name", packageName);
        // Values go into the arguments bundle, which the platform restores when it recreates the
        // fragment.
        dialogFragment.setArguments(bundle);
        dialogFragment.showSafely(this, "RecommendToLockDialogFragment");
    }

    public static class RecommendToLockDialogFragment extends ThinkDialogFragment {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            String appName = arguments.getString("app_name");
            String packageName = arguments.getString("package_name");
            // The application context is passed, together with the package name, to the lock
            // button's handler.
            Context context = getContext().getApplicationContext();
            View view = View.inflate(getContext(), R.layout.dialog_common_tip, null);
            ImageView ivTip = view.findViewById(R.id.iv_tip);
            ivTip.setImageResource(R.drawable.img_vector_recommend_to_lock);
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            ImageView ivAppIcon = view.findViewById(R.id.iv_app_icon);
            // fromHtml lets markup in the string resource show; the app name is the format
            // argument.
            tvDesc.setText(Html.fromHtml(getString(R.string.dialog_title_recommend_to_lock, appName)));
            // The icon is loaded by wrapping the package name in an AppInfo.
            ImageLoader.with(getActivity()).load(new AppInfo(packageName)).into(ivAppIcon);
            Button btnNegative = view.findViewById(R.id.btn_negative);
            btnNegative.setText(R.string.cancel);
            btnNegative.setOnClickListener(new ClickListener(this, 16));
            Button btnPositive = (Button) view.findViewById(R.id.btn_positive);
            btnPositive.setText(R.string.lock);
            btnPositive.setOnClickListener(new x9_2(this, packageName, context, 1));
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            // 8 equals View.GONE, which hides the builder's own title because the custom view
            // carries the message.
            builder.titleVisibility = 8;
            builder.customView = view;
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
