/*
 * Builds the settings screen from two lists of InfoItem rows: an advanced list with ids 4 to 6
 * built in onCreate, and a general list with ids 101 to 104 built by setupGeneralList. Every row
 * in both lists is given the same itemClickListener instance. The general adapter is kept in a
 * field because onStart finds row 102 in it and refreshes its value with getLanguageName, which
 * reads the language code saved in the "main" preferences. TemperatureUnitDialog shows the two
 * unit symbols as a list inside the hosting SettingsActivity.
 */
package fancy.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.permission.ui.BaseActivity;
import callbacks.ActivityCallbacks;
import app.util.CommonUtils;
import app.core.AppPreferences;
import app.callback.CallbackAdapter2;
import mvp.PresenterBinding;
import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import com.applovin.impl.k8_2;
import com.applovin.impl.k9_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.main.ui.presenter.SettingsPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@PresenterBinding(SettingsPresenter.class)
public class SettingsActivity extends BaseActivity<SettingsPresenter> implements ActivityCallbacks {

    /**
     * Set by setupGeneralList and read by onStart without a null check, so it must be assigned
     * before onStart runs, which onCreate ensures.
     */
    public ThinkListAdapter generalAdapter;
    public final CallbackAdapter2 itemClickListener = new CallbackAdapter2(this, 19);

    public final String getLanguageName() {
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences file or key leaves string null; equals is called on the array
        // entry, so null matches nothing and the loop ends in the fallback.
        String string = sharedPreferences == null ? null : sharedPreferences.getString("language", null);
        // Index 0 is skipped; an unknown or missing code falls back to the default display name.
        int i = 1;
        while (true) {
            String[] strArr = ChooseLanguageActivity.LANGUAGE_CODES;
            if (i >= strArr.length) {
                return CommonUtils.getLanguageDisplayName(this, null);
            }
            // Example: a stored code equal to LANGUAGE_CODES[2] returns that entry's display name,
            // while a code that matches only index 0 still reaches the fallback.
            if (strArr[i].equals(string)) {
                return CommonUtils.getLanguageDisplayName(this, strArr[i]);
            }
            i++;
        }
    }

    public final void setupGeneralList() {
        ArrayList arrayList = new ArrayList();
        // Ids 101 to 104 mark the general rows; onStart depends on 102 being the language row.
        InfoItem temperatureUnitItem = new InfoItem(this, 101, getString(R.string.item_text_temperature_unit));
        // A stored unit of 1 shows the Celsius sign and any other value shows the Fahrenheit sign;
        // TemperatureUnitDialog lists the same two symbols, Celsius first.
        temperatureUnitItem.setValue(AppPreferences.getTemperatureUnit(this) == 1 ? "\u2103" : "\u2109");
        temperatureUnitItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(temperatureUnitItem);
        InfoItem languageItem = new InfoItem(this, 102, getString(R.string.change_language));
        languageItem.setValue(getLanguageName());
        languageItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(languageItem);
        // The privacy policy and about rows get no value text, only a title.
        ThinkItem privacyPolicyItem = new InfoItem(this, 103, getString(R.string.privacy_policy));
        privacyPolicyItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(privacyPolicyItem);
        ThinkItem aboutItem = new InfoItem(this, 104, getString(R.string.about));
        aboutItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(aboutItem);
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(arrayList);
        // onStart runs each time the screen becomes visible, so the language row is refreshed
        // through this adapter on every return.
        this.generalAdapter = thinkListAdapter;
        ((ThinkList) findViewById(R.id.tl_general)).setAdapter(thinkListAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(com.ironsource.sdk.mediation.R.string.settings);
        configure.setBackClickListener(new k9_2(this, 19));
        configure.apply();
        ArrayList arrayList = new ArrayList();
        // Advanced rows use ids 4 to 6, separate from the 101 to 104 range of the general list.
        ThinkItem notificationSettingItem = new InfoItem(this, 4, getString(R.string.title_notification_setting));
        notificationSettingItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(notificationSettingItem);
        ThinkItem antivirusSettingsItem = new InfoItem(this, 5, getString(R.string.title_antivirus_settings));
        antivirusSettingsItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(antivirusSettingsItem);
        ThinkItem browserSettingsItem = new InfoItem(this, 6, getString(R.string.title_browser_settings));
        browserSettingsItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(browserSettingsItem);
        ((ThinkList) findViewById(R.id.tl_advanced)).setAdapter(new ThinkListAdapter(arrayList));
        // Must run here: onStart dereferences generalAdapter, and onCreate always completes before
        // the first onStart.
        setupGeneralList();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Scans the general rows for id 102, stops at the first match, then replaces its value
        // with the current language name, so a language chosen on another screen shows up when the
        // user comes back.
        List<ThinkItem> items = this.generalAdapter.items;
        ThinkItem languageItem = null;
        if (items != null) {
            Iterator<ThinkItem> it = items.iterator();
            while (it.hasNext()) {
                ThinkItem next = it.next();
                if (next.getId() == 102) {
                    languageItem = next;
                    break;
                }
            }
        }
        ((InfoItem) languageItem).setValue(getLanguageName());
    }

    public static class TemperatureUnitDialog extends ThinkDialogFragment.ActivityDialogFragment<SettingsActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // Two entries in fixed order, Celsius then Fahrenheit.
            ArrayList<ThinkDialogFragment.ListItem> arrayList = new ArrayList<>();
            arrayList.add(new ThinkDialogFragment.ListItem("\u2103"));
            arrayList.add(new ThinkDialogFragment.ListItem("\u2109"));
            ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            thinkDialogBuilder.setTitle(R.string.item_text_temperature_unit);
            k8_2 unitClickListener = new k8_2(this, 8);
            thinkDialogBuilder.listItems = arrayList;
            thinkDialogBuilder.listItemClickListener = unitClickListener;
            return thinkDialogBuilder.create();
        }
    }
}
