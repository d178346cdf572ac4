package fancy.lib.applock.business.lockingscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import applock.AppLockManager;
import auth.FingerprintCallback;
import fancy.lib.applock.ui.view.LockingView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import fingerprint.FingerprintManager;
import model.AppInfo;

/**
 * The locking screen over a locked app. The right password, or a fingerprint when that is on,
 * lets the app through once; back goes to the home screen.
 */
public class AppLockingActivity extends AppCompatActivity implements LockingView.UnlockListener, FingerprintCallback {
    public String packageName;
    public LockingView lockingView;
    public boolean fingerprintEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_locking);
        lockingView = findViewById(R.id.locking_view);
        lockingView.listener = this;
        SharedPreferences prefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        fingerprintEnabled = prefs != null && prefs.getBoolean("fingerprint_unlock_enabled", false);
        showPackage(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPackage(intent);
    }

    private void showPackage(Intent intent) {
        packageName = intent.getStringExtra("package_name");
        LockingScreenView screen = LockingScreenController.getInstance(this).lockingScreen;
        if (screen != null) {
            screen.activity = this;
        }
        AppInfo appInfo = new AppInfo(packageName);
        appInfo.loadLabel(this);
        lockingView.titleView.setText(appInfo.label);
        try {
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            lockingView.iconView.setImageDrawable(icon);
        } catch (Exception e) {
            lockingView.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fingerprintEnabled) {
            FingerprintManager.getInstance(this).startIdentify(this);
        }
    }

    @Override
    public void onStop() {
        if (fingerprintEnabled) {
            FingerprintManager.getInstance(this).stopListening();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LockingScreenView screen = LockingScreenController.getInstance(this).lockingScreen;
        if (screen != null && screen.activity == this) {
            screen.activity = null;
            screen.showing = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }

    /**
     * Lets the unlocked package pass the engine once, and starts its delay when delay lock is on.
     */
    @Override
    public final void onUnlocked() {
        AppLockManager engine = AppLockManager.instance;
        if (engine != null) {
            engine.pendingUnlockPackage = packageName;
            if (engine.delayLockEnabled) {
                engine.delayLockController.markLocked(packageName);
            }
        }
        LockingScreenView screen = LockingScreenController.getInstance(this).lockingScreen;
        if (screen != null) {
            screen.showing = false;
        }
        finish();
    }

    @Override
    public final void onWrongAttempt(String attempt) {
    }

    @Override
    public final void onAuthenticationFailed() {
    }

    @Override
    public final void onAuthenticationError(int errorId) {
    }

    @Override
    public final void onAuthenticationSucceeded() {
        onUnlocked();
    }
}
