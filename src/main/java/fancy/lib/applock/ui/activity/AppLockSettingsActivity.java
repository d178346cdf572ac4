/*
 * Builds the app-lock settings screen from three ThinkList groups (main, security and advanced),
 * filling each with toggle and info rows whose starting states come from the "app_lock"
 * SharedPreferences file. Every toggle row shares one ToggleChangeListener. It switches on the
 * row's numeric id and writes the new state back, either through AppLockManager or
 * AppLockIntegratorManager or straight into the same preferences file. onStart re-reads the stored
 * lock type so that only the option matching the current lock, pattern or PIN, is shown.
 * startLockSetup opens the pattern or PIN setup screen for a given lock type, and the nested
 * dialog offers a pattern view and a PIN view to pick from.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.applovin.impl.k9_2;
import com.applovin.impl.s9_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import logging.Logger2;
import app.lock.AppLockManager;
import app.handlers.ClickListener;
import app.callback.CallbackDispatcher;
import mvp.BasePresenter;
import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;
import service.ServiceLauncher;
import xo.AppLockIntegratorManager;
import fingerprint.FingerprintManager;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

public class AppLockSettingsActivity extends AppLockBaseActivity<BasePresenter> {
    public static final Logger2 LOG = new Logger2("AppLockSettingsActivity");

    /**
     * These two rows are kept as fields because onStart shows or hides them after onCreate has
     * built them; onStart depends on onCreate having already assigned both.
     */
    public TextToggleItemView hidePatternPathItem;
    public TextToggleItemView randomKeyboardItem;
    
    /**
     * Both managers are fetched once in onCreate. ToggleChangeListener then reuses them, including
     * their context fields, for writes and for starting the monitor.
     */
    public AppLockManager appLockManager;
    public AppLockIntegratorManager monitorController;
    /**
     * Used to process the item click event for ThinkList(s)
     */
    public final CallbackDispatcher itemClickListener = new CallbackDispatcher(this, 22);
    
    /**
     * Used to process the toggle state changing event for TextToggleItemView
     */
    public final ToggleChangeListener toggleListener = new ToggleChangeListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_settings);

        appLockManager = AppLockManager.getInstance(this);
        monitorController = AppLockIntegratorManager.getInstance(this);
        
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(new k9_2(this, 9));
        configure.apply();

        ArrayList thinkListItemList;
        SharedPreferences prefs;

        // Initialize the Main category of ThinkList
        ThinkList mainThinkList = (ThinkList) findViewById(R.id.tl_main);

        // Row ids follow a fixed scheme that ToggleChangeListener.onToggleChanged switches on: 1
        // for the main group, 101–105 for security and 201–203 for advanced. Changing an id here
        // without changing the matching case silently drops its updates.
        thinkListItemList = new ArrayList<>();
        
        prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The toggle reads false when the preferences object is null or the key has never been
        // written, so a fresh install shows app lock as off.
        TextToggleItemView enableItem = new TextToggleItemView(this,
                1,
                getString(R.string.enable),
                prefs != null && prefs.getBoolean("lock_enabled", false));
        enableItem.setToggleButtonClickListener(toggleListener);
        thinkListItemList.add(enableItem);

        ThinkListAdapter mainAdapter = new ThinkListAdapter(thinkListItemList);
        mainThinkList.setAdapter(mainAdapter);

        // Initialize the Security category of ThinkList
        ThinkList securityThinkList = (ThinkList) findViewById(R.id.tl_security);
        thinkListItemList = new ArrayList<>();

        // Info rows 101 and 104 report taps to itemClickListener instead of the toggle listener,
        // so onToggleChanged has no case for them.
        ThinkItem thinkItem = new InfoItem(this,
                101,
                getString(R.string.item_text_change_password));
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItemList.add(thinkItem);
        
        prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Both this row and the random-keyboard row are always added here; onStart decides
        // afterwards which of the two stays visible.
        hidePatternPathItem = new TextToggleItemView(this,
                102,
                getString(R.string.item_text_hidden_lock_pattern_path),
                prefs != null && prefs.getBoolean("hide_pattern_path_enabled", false));
        hidePatternPathItem.setComment(getString(R.string.item_comment_hidden_lock_pattern_path));
        hidePatternPathItem.setToggleButtonClickListener(toggleListener);
        thinkListItemList.add(hidePatternPathItem);
        
        prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        randomKeyboardItem = new TextToggleItemView(this,
                103,
                getString(R.string.item_text_random_password_keyboard),
                prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false));
        randomKeyboardItem.setComment(getString(R.string.item_comment_random_password_keyboard));
        randomKeyboardItem.setToggleButtonClickListener(toggleListener);
        thinkListItemList.add(randomKeyboardItem);
        
        thinkItem = new InfoItem(this,
                104,
                getString(R.string.item_text_security_question));
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItemList.add(thinkItem);
        
        // The fingerprint row, id 105, is only added when fingerprint hardware is available, so
        // case 105 in the listener can only fire on such devices.
        if (FingerprintManager.getInstance(this).isAvailable()) {
            prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            TextToggleItemView fingerprintToggleItem = new TextToggleItemView(this,
                    105,
                    getString(R.string.item_text_fingerprint_unlock),
                    prefs != null && prefs.getBoolean("fingerprint_unlock_enabled", false));
            fingerprintToggleItem.setToggleButtonClickListener(toggleListener);
            thinkListItemList.add(fingerprintToggleItem);
        }
        
        ThinkListAdapter securityAdapter = new ThinkListAdapter(thinkListItemList);
        securityThinkList.setAdapter(securityAdapter);

        // Initialize the Advanced category of ThinkList
        ThinkList advancedThinkList = (ThinkList) findViewById(R.id.tl_advanced);
        thinkListItemList = new ArrayList<>();

        prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        TextToggleItemView delayLockItem = new TextToggleItemView(this,
                201,
                getString(R.string.item_text_delay_lock),
                prefs != null && prefs.getBoolean("delay_lock_enabled", false));
        delayLockItem.setComment(getString(R.string.item_comment_delay_lock));
        delayLockItem.setToggleButtonClickListener(toggleListener);
        thinkListItemList.add(delayLockItem);
        
        prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Unlike the rows above, this one defaults to on: with null preferences or a missing key
        // the expression is true.
        TextToggleItemView newAppToggleItem = new TextToggleItemView(this,
                202,
                getString(R.string.item_text_lock_new_app_tip),
                prefs == null || prefs.getBoolean("lock_new_apps_hint_enabled", true));
        newAppToggleItem.setToggleButtonClickListener(toggleListener);
        thinkListItemList.add(newAppToggleItem);
        
        // The vibration row, id 203, is only added when the device reports a vibrator; like the
        // row above, it defaults to on.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            TextToggleItemView vibrationItem = new TextToggleItemView(this,
                    203,
                    getString(R.string.item_text_vibration_feedback),
                    prefs == null || prefs.getBoolean("vibration_feedback_enabled", true));
            vibrationItem.setToggleButtonClickListener(toggleListener);
            thinkListItemList.add(vibrationItem);
        }
        
        ThinkListAdapter advancedAdapter = new ThinkListAdapter(thinkListItemList);
        advancedThinkList.setAdapter(advancedAdapter);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing key or null preferences counts as 1, pattern lock. A value other than 1 or 2
        // matches neither branch, so both rows keep whatever visibility they already had.
        int lockType = prefs == null ? 1 : prefs.getInt("lock_type", 1);
        // 1: pattern lock
        if (lockType == 1) {
            hidePatternPathItem.setVisibility(View.VISIBLE);
            prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // The toggle state is re-read on every start, so a value changed elsewhere while this
            // screen was in the background shows up when it returns.
            hidePatternPathItem.setToggleButtonStatus(
                    prefs != null && prefs.getBoolean("hide_pattern_path_enabled", false));
            randomKeyboardItem.setVisibility(View.GONE);
            
        // 2: PIN lock
        } else if (lockType == 2) {
            hidePatternPathItem.setVisibility(View.GONE);
            randomKeyboardItem.setVisibility(View.VISIBLE);
            prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            randomKeyboardItem.setToggleButtonStatus(
                    prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false));
        }
    }

    /**
     * Single listener shared by every TextToggleItemView on the screen; it tells rows apart only
     * by the id passed in.
     */
    private class ToggleChangeListener implements TextToggleItemView.ToggleClickListener {
        @Override
        public final boolean onToggleRequested(int id, boolean isOn) {
            // Every toggle request is accepted, so the switch always flips and onToggleChanged
            // runs for every change.
            return true;
        }

        @Override
        public final void onToggleChanged(int id, final boolean isOn) {

            // An id without a case, such as the info rows 101 and 104, falls through the switch
            // and does nothing.
            switch (id) {
                case 1:
                    // The enabled flag is stored first. Turning it on starts the monitor through
                    // the controller; turning it off sends a "stop_monitor" action intent to
                    // AppLockMonitorService through ServiceLauncher.
                    AppLockIntegratorManager.getInstance(AppLockSettingsActivity.this).setLockEnabled(isOn);
                    if (isOn) {
                        monitorController.startMonitor();
                    } else {
                        Context context = monitorController.context;
                        Intent intent = new Intent(context, AppLockMonitorService.class);
                        intent.setAction("stop_monitor");
                        ServiceLauncher.getInstance(context).startService(intent, false, false, new s9_2(19));
                    }
                    break;
                    
                case 102:
                    appLockManager.setHidePatternPathEnabled(isOn);
                    break;
                    
                case 103:
                    appLockManager.setRandomKeyboardEnabled(isOn);
                    break;
                    
                case 105: {
                    Context context = appLockManager.context;
                    // The fingerprint flag is written directly to the preferences rather than
                    // through a manager method. ConfigChangeController is notified only when an
                    // editor was obtained, so a null preferences object changes nothing and
                    // notifies no one.
                    SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = (prefs == null ? null : prefs.edit());
                    if (editor != null) {
                        editor.putBoolean("fingerprint_unlock_enabled", isOn);
                        editor.apply();
                        ConfigChangeController.notifyChanged(7, context);
                    }
                    break;
                }
                    
                case 201:
                    appLockManager.setDelayLockEnabled(isOn);
                    break;
                    
                case 202: {
                    // The new-app hint setting is only stored; no config change notification
                    // follows, unlike cases 105 and 203.
                    SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = (prefs == null ? null : prefs.edit());
                    if (editor == null) {
                        break;
                    }
                    editor.putBoolean("lock_new_apps_hint_enabled", isOn);
                    editor.apply();
                    break;
                }
                case 203: {
                    Context context = appLockManager.context;
                    SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = (prefs == null ? null : prefs.edit());
                    if (editor == null) {
                        break;
                    }
                    editor.putBoolean("vibration_feedback_enabled", isOn);
                    editor.apply();
                    // The notification is sent after apply() has queued the write to the in-memory
                    // preferences.
                    ConfigChangeController.notifyChanged(15, context);
                    break;
                }
            }
        }
    }
    
    /**
     * Dialog with a pattern view and a PIN view, each given its own click listener; the builder
     * shows the inflated layout as its custom content.
     */
    public static class ChooseLockTypeDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AppLockSettingsActivity> {
        
        public static final int DEFAULT_LOCK_TYPE = 0;
        
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_choose_applock_type, null);
            
            view.findViewById(R.id.v_pattern).setOnClickListener(new ClickListener(this, 15));
            view.findViewById(R.id.v_pin).setOnClickListener(
                    new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 9));

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_choose_lock_type);
            builder.customView = view;
            return builder.create();
        }
    }
    
    /**
     * Maps 1 to the pattern setup screen and 2 to the PIN setup screen. Any other value, for
     * example 0, only logs an error and starts nothing.
     */
    public static void startLockSetup(AppLockSettingsActivity activity, int lockType) {
        if (lockType == 1) {
            Intent intent = new Intent(activity, ChooseLockPatternActivity.class);
            activity.startActivity(intent);
        } else if (lockType == 2) {
            Intent intent = new Intent(activity, ChooseLockPinActivity.class);
            activity.startActivity(intent);
        } else {
            LOG.error("Unexpected lockType: " + lockType, null);
        }
    }
}
