/*
 * Lists break-in alerts read through BreakInReportDao from the app-lock database, with a settings
 * item and a back handler in the title bar. The adapter gets a cursor over the new alerts, after
 * which the alerts are marked seen, and the cursor is detached from the adapter in onDestroy.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.adapter.BreakInAlertListAdapter;
import app.applock.db.AppLockDatabase;
import app.applock.db.BreakInReportDao;
import app.applock.listener.BreakInAlertsAfterUnlockCloseListener;
import app.applock.listener.BreakInAlertsAfterUnlockSettingsListener;
import com.welvelix.common.ui.view.TitleBar;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shown after an unlock when someone tried to get in meanwhile: the new break-in alerts, which
 * then count as seen.
 */
public class BreakInAlertsAfterUnlockActivity extends AppLockBaseActivity<BasePresenter> {
    public BreakInAlertListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alerts_after_unlock);
        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> items = new ArrayList<>();
        items.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_setting),
                new TitleBar.TextHolder(R.string.settings), new BreakInAlertsAfterUnlockSettingsListener(this)));
        titleBar.menuItems = items;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertsAfterUnlockCloseListener(this));
        configure.apply();
        BreakInReportDao dao = new BreakInReportDao(this, AppLockDatabase.getInstance(this));
        adapter = new BreakInAlertListAdapter();
        // The adapter's selection map starts empty on this screen.
        adapter.selectedItems = new HashMap();
        // The new alerts are read first and marked seen on the next line; the cursor stays with
        // the adapter until onDestroy.
        adapter.setCursor(dao.getNewAlerts());
        dao.markAlertsSeen();
        RecyclerView list = findViewById(R.id.rv_alerts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Detaches the cursor from the adapter before the activity is torn down.
        adapter.setCursor(null);
        super.onDestroy();
    }
}
