/*
 * Shows and edits the break-in alert settings kept in the "app_lock" preferences. onCreate wires
 * the title bar, the entries row that opens the count picker, and the enable switch. onStart
 * copies the stored values into the views each time the screen comes to the foreground. The picker
 * dialog writes the chosen count and then calls showEntriesAllowed to refresh the label.
 */
package fancy.lib.applock.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.applock.listener.BreakInAlertSettingCloseListener;
import app.lock.AppLockManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;

/**
 * Settings of the break-in alerts: on or off, and how many wrong tries are allowed before the
 * intruder's photo is taken.
 */
public class BreakInAlertSettingActivity extends AppLockBaseActivity<BasePresenter> {
    public SwitchCompat enableSwitch;
    public TextView entriesView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_setting);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(new BreakInAlertSettingCloseListener(this));
        configure.apply();
        entriesView = findViewById(R.id.tv_entries);
        findViewById(R.id.v_entries).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChooseEntriesAllowedCountDialogFragment().showSafely(BreakInAlertSettingActivity.this, "ChooseEntriesAllowedCountDialogFragment");
            }
        });
        enableSwitch = findViewById(R.id.sw_enable);
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on needs the camera permission; without it the switch is
                // reset and the permission guide opens instead of the setting being saved.
                if (isChecked && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Unchecking re-enters this listener with isChecked false, which passes the
                    // check above and calls setBreakInAlertEnabled(false).
                    buttonView.setChecked(false);
                    startActivity(new Intent(BreakInAlertSettingActivity.this, BreakInAlertPermissionGuideActivity.class));
                    return;
                }
                AppLockManager.getInstance(BreakInAlertSettingActivity.this).setBreakInAlertEnabled(isChecked);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A change here fires the switch listener too: if the stored value is true but the camera
        // permission is now missing, the listener unchecks the switch and opens the guide again.
        enableSwitch.setChecked(prefs != null && prefs.getBoolean("break_in_alert_enabled", false));
        showEntriesAllowed();
    }

    public final void showEntriesAllowed() {
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Falls back to 2 both when the preferences are null and when the key has never been
        // written.
        int count = prefs == null ? 2 : prefs.getInt("break_in_alert_entries_allowed", 2);
        entriesView.setText(String.valueOf(count));
    }

    public static class ChooseEntriesAllowedCountDialogFragment extends ThinkDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final CharSequence[] counts = {"1", "2", "3", "4", "5"};
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.item_text_entries_allowed);
            builder.setItems(counts, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // getActivity returns null once the fragment is detached, in which case the
                    // tap is ignored; the cast requires the host to be this activity.
                    BreakInAlertSettingActivity activity = (BreakInAlertSettingActivity) getActivity();
                    if (activity == null) {
                        return;
                    }
                    SharedPreferences prefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    if (prefs != null) {
                        // which is the 0-based row index, so tapping "3" gives which 2 and stores
                        // 3; the stored range is 1 to 5.
                        prefs.edit().putInt("break_in_alert_entries_allowed", which + 1).apply();
                    }
                    activity.showEntriesAllowed();
                }
            });
            return builder.create();
        }
    }
}
