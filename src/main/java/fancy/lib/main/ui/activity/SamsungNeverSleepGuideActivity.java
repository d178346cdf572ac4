/*
 * Shows a full-screen guide with transparent status and navigation bars, a message that embeds the
 * app's name, and a dismiss button.
 */
package fancy.lib.main.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import app.handlers.ActionClickListener;
import app.permission.ui.BaseActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

public class SamsungNeverSleepGuideActivity extends BaseActivity<BasePresenter> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samsung_never_sleep_guide);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        TextView guideDescTv = findViewById(R.id.tv_guide_desc);
        // The guide text is a format string filled in with the app_name string.
        guideDescTv.setText(getResources().getString(
                R.string.dialog_msg_samsung_never_sleep_guide, getResources().getString(R.string.app_name)));

        findViewById(R.id.btn_got_it).setOnClickListener(new ActionClickListener(this, 20));

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed; passing true makes it start enabled.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }
}
