package fancy.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import baseactivity.ThinkActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Antivirus settings: the realtime check of new apps, and the ignore list. */
public class AntivirusSettingsActivity extends ThinkActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_settings);
        SharedPreferences prefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        CheckBox realtime = findViewById(R.id.cb_realtime_monitor);
        realtime.setChecked(prefs.getBoolean("is_realtime_monitor_enabled", true));
        realtime.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean("is_realtime_monitor_enabled", checked).apply());
        findViewById(R.id.v_ignore_list).setOnClickListener(v -> startActivity(new Intent(this, AntivirusIgnoreListMainActivity.class)));
    }
}
