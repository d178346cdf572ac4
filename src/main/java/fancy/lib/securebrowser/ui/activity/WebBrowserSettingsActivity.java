/*
 * Builds the browser settings screen as a list of four rows read from the "secure_browser"
 * preferences: a screenshot toggle (id 1), the search engine name (id 2), a
 * desktop-mode-by-default toggle (id 3) and a clear-cookies entry (id 4). Taps on both toggles go
 * to screenshotToggleListener, and taps on the engine and cookies rows go to engineItemListener.
 * SearchEngineDialog offers the same engine names that toSearchOrUrl in the edit URL screen
 * recognises. ClearCookiesDialog asks for confirmation before clearing. Each call to
 * setupSettingItems rebuilds the whole list from the preferences.
 */
package fancy.lib.securebrowser.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.permission.ui.BaseActivity;

import browser.data.DesktopModeManager;

import app.ui.callback.CallbackDispatcher;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.dialog.DialogClickListener;

import app.license.dialog.DialogClickHandler;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import callbacks.ActivityCallbacks;

import java.util.ArrayList;

import app.ui.listener2.CallbackAdapter;

import mvp.BasePresenter;

import app.ui.listener.ClickDispatcher;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

public class WebBrowserSettingsActivity extends BaseActivity<BasePresenter> implements ActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    /**
     * One instance is shared by both toggle rows below.
     */
    public final CallbackAdapter screenshotToggleListener = new CallbackAdapter(this, 5);
    /**
     * One instance is shared by the search engine and clear cookies rows.
     */
    public final CallbackDispatcher engineItemListener = new CallbackDispatcher(this, 0);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_settings);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_browser_settings);
        configure.setBackClickListener(new ClickDispatcher(this, 7));
        configure.apply();
        // This must run after setContentView, because setupSettingItems looks up R.id.tl_main in
        // the layout.
        setupSettingItems();
    }

    /**
     * Each block reads its value with the same fallback. A missing preferences handle or key gives
     * false for the toggles and "Google" for the engine, which matches the default toSearchOrUrl
     * uses.
     */
    public void setupSettingItems() {
        ArrayList<ThinkItem> thinkItemList = new ArrayList<>();

        {
            String title = getString(R.string.text_browser_allow_screen_shot);
            boolean enableScreenshots = false;
            {
                SharedPreferences p = getSharedPreferences("secure_browser", MODE_PRIVATE);
                if(p!=null){
                    enableScreenshots = p.getBoolean("allow_screenshot", false);
                }
            }
            // The row gets id 1, and its starting toggle state comes from the stored
            // "allow_screenshot" value.
            TextToggleItemView thinkItem = new TextToggleItemView(this, 1, title, enableScreenshots);
            thinkItem.setToggleButtonClickListener(screenshotToggleListener);
            thinkItemList.add(thinkItem);
        }
        {
            String title = getString(R.string.search_engine);
            InfoItem thinkItem = new InfoItem(this, 2, title);
            SharedPreferences p = getSharedPreferences("secure_browser", MODE_PRIVATE);
            String engine;
            if(p!=null){
                engine = p.getString("search_engine", "Google");
            }else{
                engine="Google";
            }
            // The stored engine name is shown as the row's value text.
            thinkItem.setValue(engine);
            thinkItem.setThinkItemClickListener(engineItemListener);
            thinkItemList.add(thinkItem);
        }
        {
            String title = getString(R.string.text_browser_desktop_mode_by_default);
            DesktopModeManager.getInstance();
            boolean enableDesktopMode = false;
            SharedPreferences p = getSharedPreferences("secure_browser", MODE_PRIVATE);
            if(p!=null){
                enableDesktopMode = p.getBoolean("desktop_mode_by_default", false);
            }
            // The row gets id 3, and its starting state comes from the stored
            // "desktop_mode_by_default" value.
            ThinkItem thinkItem = new TextToggleItemView(this, 3, title, enableDesktopMode);
            ((TextToggleItemView) thinkItem).setToggleButtonClickListener(screenshotToggleListener);
            thinkItemList.add(thinkItem);
        }
        {
            String title = getString(R.string.clear_cookies);
            // This row shows no value, only a title and the click listener.
            ThinkItem thinkItem = new InfoItem(this, 4, title);
            thinkItem.setThinkItemClickListener(engineItemListener);
            thinkItemList.add(thinkItem);
        }

        // The adapter keeps the list order, so rows appear as ids 1 to 4 in the order they were
        // added.
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItemList);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(thinkListAdapter);
    }
    public static class SearchEngineDialog extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserSettingsActivity> {
        public static final int DEFAULT_VALUE = 0;
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // The current engine comes from the fragment arguments under "current_search_engine",
            // so the caller must set those arguments before showing the dialog.
            String engine = getArguments().getString("current_search_engine");

            // These names must match toSearchOrUrl's case labels and the stored "search_engine"
            // values exactly, including case and spacing.
            String[] engines = new String[]{"DuckDuckGo", "Google", "Microsoft Bing", "Yahoo", "Yandex"};
            ArrayList<ThinkDialogFragment.ListItem> choiceItems = new ArrayList<>();
            for (String e : engines) {
                ThinkDialogFragment.ListItem choiceItem = new ThinkDialogFragment.ListItem(e);
                // The match is exact and case-sensitive, so an unknown stored name leaves no entry
                // selected.
                choiceItem.selected = e.equals(engine);
                choiceItems.add(choiceItem);
            }
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.search_engine);
            // The handler is given the same array whose order the list items follow, so a clicked
            // position and a name refer to the same engine.
            DialogClickHandler clickHandler = new DialogClickHandler(2, this, engines);
            builder.listItems = choiceItems;
            builder.listItemClickListener = clickHandler;
            return builder.create();
        }
    }

    public static class ClearCookiesDialog extends ThinkDialogFragment.ActivityDialogFragment<WebBrowserSettingsActivity> {
        public static final int DEFAULT_VALUE = 0;
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.clear_cookies);
            builder.setMessage(R.string.dialog_msg_confirm_clear_cookies);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.clear, new DialogClickListener(this, 10), true);
            WebBrowserSettingsActivity activity = (WebBrowserSettingsActivity) getActivity();
            // The clear button's text is drawn in R.color.main_red, looked up through the host
            // activity.
            int color = activity.getColor(R.color.main_red);
            builder.hasPositiveButtonTextColor = true;
            builder.positiveButtonTextColor = color;
            return builder.create();
        }
    }

}
