/*
 * Settings screen with three toggles, each backed by a boolean in the "clipboard_manager"
 * preferences: monitoring (id 1, default on), change notification (id 2, default off) and privacy
 * reminder (id 3, default on). onCreate reads the current values into TextToggleItemView rows that
 * all share settingsToggleListener. That listener writes the new value, sends an analytics event
 * and, for monitoring, starts or stops ClipboardMonitor. ClipboardManagerActivity.onStart reads
 * the same monitoring key to decide whether to show its enable banner.
 */
package fancy.lib.clipboardmanager.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.clipboard.ClipboardMonitor;
import app.permission.ui.BaseActivity;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import com.applovin.impl.mediation.debugger.ui.testmode.c_2;

import java.util.ArrayList;

import listitems.ThinkListAdapter;

import analytics.Analytics;

public class ClipboardManagerSettingsActivity extends BaseActivity {
    /**
     * The ids dispatched here must match the ids given to the rows in onCreate. Any other id does
     * nothing.
     */
    public final TextToggleItemView.ToggleClickListener settingsToggleListener = new TextToggleItemView.ToggleClickListener() {
        @Override
        public final boolean onToggleRequested(int id, boolean isChecked) {
            // Every toggle request is allowed, so onToggleChanged always follows.
            return true;
        }

        @Override
        public final void onToggleChanged(int id, boolean isChecked) {
            Context context = ClipboardManagerSettingsActivity.this;
            if (id == 1) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                // If the preferences cannot be opened, nothing is written. The monitor is still
                // started or stopped and the event is still sent.
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("clipboard_manager_enabled", isChecked);
                    editor.apply();
                }
                if (isChecked) {
                    ClipboardMonitor.getInstance(context).startMonitoring();
                } else {
                    // Stopping happens here rather than inside the monitor. The listener is
                    // removed only when the monitor is running and has a clipboard manager, and
                    // only then is monitoring set to false.
                    ClipboardMonitor monitor = ClipboardMonitor.getInstance(context);
                    if (monitor.monitoring) {
                        ClipboardManager clipboardManager = monitor.clipboardManager;
                        if (clipboardManager != null) {
                            clipboardManager.removePrimaryClipChangedListener(monitor.clipChangedListener);
                            monitor.monitoring = false;
                        }
                    }
                }
                // The event name follows the new state, so turning the toggle on and then off
                // sends two different events.
                Analytics.getInstance().sendEvent(isChecked ? "enable_clipboard_manager" : "disable_clipboard_manager", null);
            } else if (id == 2) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("clipboard_change_notification_enabled", isChecked);
                    editor.apply();
                }
                Analytics.getInstance().sendEvent(isChecked ? "enable_clipboard_change_notify" : "disable_clipboard_change_notify", null);
            } else if (id == 3) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("clipboard_privacy_reminder_enabled", isChecked);
                    editor.apply();
                }
                Analytics.getInstance()
                        .sendEvent(isChecked ? "enable_clipboard_privacy_reminder" : "disable_clipboard_privacy_reminder", null);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipboard_manager_settings);

        TitleBar.Configure configure = ((TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar)).getConfigure();
        configure.setTitle(com.ironsource.sdk.mediation.R.string.settings);
        configure.setBackClickListener(new c_2(this, 12));
        configure.apply();

        ArrayList arrayList = new ArrayList<>();

        SharedPreferences monitorPrefs = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        // The fallback used when preferences are null equals the getBoolean default, so a missing
        // file and a missing key show the same initial state.
        TextToggleItemView clipItem = new TextToggleItemView(this, 1,
                getString(R.string.text_monitor_clipboard),
                monitorPrefs == null ? true : monitorPrefs.getBoolean("clipboard_manager_enabled", true));
        clipItem.setToggleButtonClickListener(this.settingsToggleListener);
        arrayList.add(clipItem);

        SharedPreferences changePrefs = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        TextToggleItemView changeItem = new TextToggleItemView(this, 2,
                getString(R.string.text_clipboard_change_notification),
                changePrefs == null ? false : changePrefs.getBoolean("clipboard_change_notification_enabled", false));
        changeItem.setToggleButtonClickListener(this.settingsToggleListener);
        arrayList.add(changeItem);

        SharedPreferences reminderPrefs = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        TextToggleItemView reminderItem = new TextToggleItemView(this, 3,
                getString(R.string.text_clipboard_privacy_reminder),
                reminderPrefs != null ? reminderPrefs.getBoolean("clipboard_privacy_reminder_enabled", true) : true);
        reminderItem.setToggleButtonClickListener(this.settingsToggleListener);
        arrayList.add(reminderItem);

        ThinkList thinkList = (ThinkList) findViewById(R.id.tl_main);
        // The rows appear in the order they were added: monitoring, change notification, then
        // privacy reminder.
        thinkList.setAdapter(new ThinkListAdapter(arrayList));
    }
}
