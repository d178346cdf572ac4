/*
 * Base for lock screens that carry out the purpose given in their starting intent once the user is
 * verified. onCreate reads the purpose, an optional data string, the stop_fingerprint flag, and
 * whether fingerprint unlock is enabled in the app_lock preferences. onStart then schedules the
 * fingerprint work, and onStop stops listening. A subclass supplies the fingerprint icon view. A
 * verifier such as FingerprintListener calls performPurposeAction and then finish; the order
 * matters because finish behaves differently until unlockPerformed is set.
 */
package app.applock.listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.permission.ui.BaseActivity;
import logging.Logger2;
import database.DatabaseOpenHelper;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.activity.AppLockBaseActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import app.lock.AppLockManager;
import fingerprint.FingerprintManager;
import mvp.BasePresenter;
import app.core2.TaskDispatcher;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public abstract class BaseLockActivity<P extends BasePresenter>
        extends BaseActivity<P> {

    public static final Logger2 logger = Logger2.getLogger(BaseLockActivity.class);

    /**
     * Defaults to 1 when the intent has no purpose extra; performPurposeAction acts on values 1 to
     * 4.
     */
    public int purpose = 1;
    /**
     * Package name whose lock is removed when purpose is 3.
     */
    public String data;
    public boolean fingerprintUnlockEnabled = false;
    public boolean stopFingerprintOnStop = true;
    public boolean unlockPerformed = false;

    @Override
    public final void finish() {
        // Leaving a purpose-4 screen without unlocking starts the configured main activity with
        // NEW_TASK and CLEAR_TOP instead of finishing this one.
        if (!unlockPerformed) {
            if (purpose == 4) {
                Intent intent = new Intent(this, ApplicationDelegateManager.instance.config.mainActivityClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return;
            }
        }

        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        fingerprintUnlockEnabled = preferences != null
                && preferences.getBoolean("fingerprint_unlock_enabled", false);

        Intent intent = getIntent();
        purpose = intent.getIntExtra("purpose", 1);
        data = intent.getStringExtra("data");
        stopFingerprintOnStop = intent.getBooleanExtra("stop_fingerprint", true);
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // INVISIBLE rather than GONE keeps the icon's layout space when fingerprint unlock is off.
        getFingerprintIconView().setVisibility(fingerprintUnlockEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (fingerprintUnlockEnabled) {
            // The task runs after a 500 ms delay, and only when fingerprint unlock is enabled.
            int unlockTime = 500;
            new Handler().postDelayed(new TaskDispatcher(this, 11), unlockTime);
        }
    }

    @Override
    public final void onStop() {
        // Callers can pass stop_fingerprint as false to keep listening across onStop.
        if (stopFingerprintOnStop && fingerprintUnlockEnabled) {
            FingerprintManager.getInstance(this).stopListening();
        }

        super.onStop();
    }

    public abstract ViewGroup getFingerprintIconView();

    public final void performPurposeAction() {
        // Set first, so that the finish call that follows closes the screen even for purpose 4.
        unlockPerformed = true;

        if (fingerprintUnlockEnabled) {
            FingerprintManager.getInstance(this).stopListening();
        }

        if (purpose == 1) {
            // Main
            startActivity(new Intent(this, AppLockMainActivity.class));
        } else if (purpose == 2) {
            // Settings
            startActivity(new Intent(this, AppLockSettingsActivity.class));
        } else if (purpose == 3) {
            // Cancel lock
            AppLockManager manager = AppLockManager.getInstance(this);
            // The success toast is shown even if no row was deleted; the config change is
            // signalled only when one was.
            String[] args = {data};
            if (((DatabaseOpenHelper) manager.lockedAppDao.openHelper).getWritableDatabase()
                    .delete("locked_app", "package_name = ?", args) > 0) {
                ConfigChangeController.notifyChanged(4, manager.context);
            }

            Toast.makeText(this, R.string.toast_cancel_to_lock_succeed, Toast.LENGTH_SHORT).show();
        } else if (purpose == 4) {
            AppLockBaseActivity.lockSuppressed = true;
        }
    }
}
