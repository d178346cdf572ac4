/*
 * A developer screen with two switches backed by the "secure_browser" preferences keys
 * "web_contents_debugging" and "web_bg_mode". Each switch starts from
 * RangeFormatter.isDebugBuild(), and a stored preference replaces that default when present. Both
 * items share toggleListener and are told apart by their ids 1 and 2, which the listener receives
 * from the clicked item.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import format.RangeFormatter;
import app.permission.ui.BaseActivity;
import app.callback.CallbackAdapter2;
import app.ui.clicklisteners.ScreenshotActionClickListener;
import listitems.ThinkListAdapter;
import mvp.BasePresenter;

public class WebBrowserDeveloperActivity extends BaseActivity<BasePresenter>  {
    public static final int DEFAULT_INDEX;
    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * One listener instance serves both switches.
     */
    public final CallbackAdapter2 toggleListener = new CallbackAdapter2(this , 26);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Secure Browser");
        configure.setBackClickListener(new ScreenshotActionClickListener(this, 2));
        configure.apply();

        ArrayList thinkItems = new ArrayList<>();

        boolean enableWebContentsDebugging = RangeFormatter.isDebugBuild();
        SharedPreferences spf = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        if (spf != null)
            enableWebContentsDebugging
                    = spf.getBoolean("web_contents_debugging", enableWebContentsDebugging);
        TextToggleItemView toggleItem = new TextToggleItemView(this, 1,
                "Web Contents Debugging", enableWebContentsDebugging);
        toggleItem.setToggleButtonClickListener(toggleListener);
        thinkItems.add(toggleItem);

        boolean bgModeEnabled = RangeFormatter.isDebugBuild();
        spf = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        if (spf != null)
            bgModeEnabled
                    = spf.getBoolean("web_bg_mode", bgModeEnabled);
        toggleItem = new TextToggleItemView(this, 2,
                "Test BG Mode", bgModeEnabled);
        toggleItem.setToggleButtonClickListener(toggleListener);
        thinkItems.add(toggleItem);

        // The switches appear in the order they were added: debugging first, then background mode.
        ThinkList toggleList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(thinkItems);
        toggleList.setAdapter(adapter);
    }
}
