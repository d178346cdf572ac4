/*
 * Reads the "package_name" extra and closes at once when it is missing; otherwise it shows that
 * app's name with uninstall and close buttons, whose listeners are built with this activity.
 */
package fancy.lib.antivirus.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.handlers.ActionClickListener2;
import app.handlers.ClickListener;

import baseactivity.ThinkActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import model.AppInfo;

import utils.ScreenUtils;

/**
 * Shown when the realtime check finds a threat in a newly installed app (extra "package_name"):
 * the app can be uninstalled, or the screen closed.
 */
public class RealtimeVirusDetectedActivity extends ThinkActivity {
    public AppInfo detectedApp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("package_name");
        // Finishing before setContentView means no layout is inflated for a launch without the
        // extra, and the return skips the rest of onCreate.
        if (packageName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_realtime_virus_detected);
        detectedApp = new AppInfo(packageName);
        // The label shown comes from ScreenUtils and is stored on the AppInfo kept in detectedApp.
        detectedApp.label = ScreenUtils.getAppName(this, packageName);
        TextView appNameText = findViewById(R.id.tv_app_name);
        appNameText.setText(detectedApp.label);
        findViewById(R.id.btn_uninstall).setOnClickListener(new ActionClickListener2(this, 7));
        findViewById(R.id.btn_close).setOnClickListener(new ClickListener(this, 11));
    }
}
