/*
 * Guides the user through granting camera access before break-in alerts are turned on. A
 * PermissionManager created with the break-in alerts title is started in onCreate and released in
 * onDestroy. The Enable button's listener receives this activity, and completeGuide enables
 * break-in alerts, records that this guide has been shown, opens the alert list and closes this
 * screen.
 */
package fancy.lib.applock.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.view.TitleBar;

import app.lock.AppLockManager;
import app.applock.listener.BreakInAlertPermissionGuideCloseListener;
import app.applock.listener.BreakInAlertPermissionGuideContinueListener;
import permission.PermissionManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class BreakInAlertPermissionGuideActivity extends AppLockBaseActivity {

    public PermissionManager permissionGuideHelper;
    /**
     * The camera is the only permission listed for this guide.
     */
    public final String[] requiredPermissions = new String[]{Manifest.permission.CAMERA};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disguise_lock_permission_guide);

        // The helper is started here and released in onDestroy; the two calls form a pair over the
        // activity's lifetime.
        permissionGuideHelper = new PermissionManager(this, R.string.title_break_in_alerts);
        permissionGuideHelper.start();

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackClickListener(new BreakInAlertPermissionGuideCloseListener(this));
        configure.setTitle(R.string.title_break_in_alerts);
        configure.apply();

        findViewById(R.id.btn_enable).setOnClickListener(new BreakInAlertPermissionGuideContinueListener(this));
    }

    @Override
    public final void onDestroy() {
        permissionGuideHelper.release();
        super.onDestroy();
    }

    /**
     * The alert feature is enabled before the list is opened. Calling finish() after startActivity
     * takes this guide off the back stack, so Back from the list does not return here.
     */
    public static void completeGuide(BreakInAlertPermissionGuideActivity activity) {
        AppLockManager appLockManager = AppLockManager.getInstance(activity);
        appLockManager.setBreakInAlertEnabled(true);
        SharedPreferences prefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (prefs == null ? null : prefs.edit());
        // The "guide shown" flag is written only when an editor was obtained; the list is opened
        // either way.
        if (editor != null) {
            editor.putBoolean("has_shown_break_in_alert_permission_guide", true);
            editor.apply();
        }
        Intent intent = new Intent(activity, BreakInAlertListActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
