/*
 * Developer screen for app lock: a title bar with a back listener and a single-entry list whose
 * "Reset" item sends clicks to itemClickListener.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ClickListener;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppLockDeveloperActivity extends AppLockBaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_developer);

        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new ClickListener(this, 13));
        configure.apply();

        List<ThinkItem> infoItems = new ArrayList<>();

        // The list holds this one entry, built with id 1 and the fixed label "Reset".
        ThinkItem info =
                new InfoItem(this, 1,
                        "Reset");
        info.setThinkItemClickListener(itemClickListener);
        infoItems.add(info);

        ThinkList infoList = findViewById(R.id.tl_main);
        // The adapter wraps the list built above, so adding entries to infoItems before this line
        // is enough to show them.
        infoList.setAdapter(new ThinkListAdapter(infoItems));
    }

    /**
     * Initialized at construction, before onCreate runs, so it is ready when the Reset item is
     * given it.
     */
    public final androidx.core.app.c_2 itemClickListener = new androidx.core.app.c_2(this, 19);
}
