/*
 * Developer screen for antivirus debug behaviour: two toggles stored as booleans in the virus_scan
 * preferences, plus a Clean DB item. Each toggle change writes its preference and rebuilds the
 * whole list from storage, so the switches reflect what was stored.
 */
package fancy.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.handlers.SecurityQuestionBackListener;

import app.permission.ui.BaseActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import java.util.ArrayList;

public class AntivirusDeveloperActivity extends BaseActivity<BasePresenter> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle("Antivirus");
        titleBarConfigure.setBackClickListener(new SecurityQuestionBackListener(this, 11));
        titleBarConfigure.apply();
        // Builds the list after the title bar is set up; field initializers, including both
        // listeners, have run by then.
        setupItems();
    }

    public final com.welvelix.common.ui.thinklist.TextToggleItemView.ToggleClickListener toggleListener = new com.welvelix.common.ui.thinklist.TextToggleItemView.ToggleClickListener() {
        @Override
        public final boolean onToggleRequested(int itemId, boolean newIsOn) {
            // Every requested change is accepted.
            return true;
        }

        @Override
        public final void onToggleChanged(int itemId, boolean newIsOn) {
            // Item ids tie each toggle to its branch here: 2 is the procedure toast and 3 is the
            // server-corrupted toast; any other id is ignored.
            if (itemId == 2) {
                SharedPreferences preferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                // The editor stays null when the preferences are null; then nothing is written,
                // but the list is still rebuilt.
                SharedPreferences.Editor preferencesEdit = null;
                if (preferences != null) {
                    preferencesEdit = preferences.edit();
                }
                if (preferencesEdit != null) {
                    preferencesEdit.putBoolean("should_show_procedure_toast", newIsOn);
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so setupItems reads the new value.
                    preferencesEdit.apply();
                }
                setupItems();
            } else if (itemId == 3) {
                SharedPreferences preferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                SharedPreferences.Editor preferencesEdit = null;
                if (preferences != null) {
                    preferencesEdit = preferences.edit();
                }
                if (preferencesEdit != null) {
                    preferencesEdit.putBoolean("should_toast_server_corrupted", newIsOn);
                    preferencesEdit.apply();
                }
                setupItems();
            }
        }
    };

    /**
     * Builds a fresh adapter on every call with three rows in this order: toggle 2, info item 1
     * and toggle 3. Each toggle's state is read from the preferences.
     */
    public final void setupItems() {
        ArrayList thinkItems = new ArrayList<>();
        com.welvelix.common.ui.thinklist.TextToggleItemView textToggleItem2 = new com.welvelix.common.ui.thinklist.TextToggleItemView(this, 2,
                "Show Scan Procedure Toast",
                shouldShowProcedureToast());
        textToggleItem2.setToggleButtonClickListener(this.toggleListener);
        thinkItems.add(textToggleItem2);
        // Clean DB is the only row handled by itemClickListener rather than the toggle listener.
        ThinkItem clearVirusDB = new InfoItem(this, 1, "Clean DB");
        clearVirusDB.setThinkItemClickListener(this.itemClickListener);
        thinkItems.add(clearVirusDB);
        com.welvelix.common.ui.thinklist.TextToggleItemView textToggleItem3 = new com.welvelix.common.ui.thinklist.TextToggleItemView(this, 3,
                "Toast when server corrupted",
                shouldToastServerCorrupted());
        textToggleItem3.setToggleButtonClickListener(this.toggleListener);
        thinkItems.add(textToggleItem3);

        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItems);
        thinkList.setAdapter(thinkListAdapter);
    }

    /**
     * Click listener for the Clean DB row.
     */
    public final androidx.core.app.c_2 itemClickListener = new androidx.core.app.c_2(this, 16);

    /**
     * Missing preferences and a missing key both read as false.
     */
    private boolean shouldShowProcedureToast() {
        SharedPreferences preferences = this.getSharedPreferences("virus_scan", MODE_PRIVATE);
        if (preferences == null) return false;

        final String PREF_SHOULD_SHOW_PROCEDURE_TOAST = "should_show_procedure_toast";
        return preferences.getBoolean(PREF_SHOULD_SHOW_PROCEDURE_TOAST, false);
    }

    /**
     * Same defaults as above, for the server-corrupted switch.
     */
    private boolean shouldToastServerCorrupted() {
        SharedPreferences preferences = this.getSharedPreferences("virus_scan", MODE_PRIVATE);
        if (preferences == null) return false;

        final String PREF_SHOULD_TOAST_SERVER_CORRUPTED = "should_toast_server_corrupted";
        return preferences.getBoolean(PREF_SHOULD_TOAST_SERVER_CORRUPTED, false);
    }

}
