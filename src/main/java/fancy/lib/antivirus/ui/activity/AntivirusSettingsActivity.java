/*
 * Builds the antivirus settings screen from two parts. The first is a checkbox bound to the
 * "is_realtime_monitor_enabled" flag in the private "antivirus" preferences. The second is a list
 * of three rows whose clicks all go to one shared callback. The checkbox writes on each change, so
 * the screen has no separate save step.
 */
package fancy.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import app.callback.TaggedCallback2;

import baseactivity.ThinkActivity;

import com.welvelix.common.ui.thinklist.ThinkList;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import java.util.ArrayList;

/** Antivirus settings: the realtime check of new apps, the ignore list and the virus definitions. */
public class AntivirusSettingsActivity extends ThinkActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_settings);
        SharedPreferences prefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        CheckBox realtime = findViewById(R.id.cb_realtime_monitor);
        // The default is true when the key was never written, so realtime checking counts as on
        // until the user turns it off.
        realtime.setChecked(prefs.getBoolean("is_realtime_monitor_enabled", true));
        // apply() writes asynchronously, using the preferences object captured earlier in
        // onCreate.
        realtime.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean("is_realtime_monitor_enabled", checked).apply());
        // The rows' ids are the ones the settings handler acts on: 2 ignore list, 3 pattern update, 4 reset.
        TaggedCallback2 itemClickListener = new TaggedCallback2(this, 19);
        ArrayList<ThinkItem> items = new ArrayList<>();
        int[] titles = {R.string.title_ignore_list, R.string.title_virus_definitions_update, R.string.text_reset_virus_definitions};
        for (int i = 0; i < titles.length; i++) {
            // The ids start at 2, so indexes 0 to 2 become ids 2, 3 and 4; reordering titles
            // changes which action each row triggers.
            InfoItem item = new InfoItem(this, i + 2, getString(titles[i]));
            item.setThinkItemClickListener(itemClickListener);
            items.add(item);
        }
        ThinkList list = findViewById(R.id.tl_main);
        list.setAdapter(new ThinkListAdapter(items));
    }
}
