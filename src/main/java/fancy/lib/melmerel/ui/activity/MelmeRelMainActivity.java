/*
 * Runs the messenger cleaner screen. onCreate builds the title bar, looks up the three state
 * panels and the result list, and then asks the presenter to start the scan. The presenter reports
 * back through the view methods: onStartScan shows the scanning panel, updateView refills the
 * adapter with one CleanerItem per ScanResult, and finishView does the same and then shows the
 * results panel. The rescan button recreates the activity, so a fresh onCreate starts a new scan
 * instead of reusing the old list.
 */
package fancy.lib.melmerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.oblebex.listener.ActionRunnable;
import app.permission.ui.BaseActivity;
import app.ui.callback.BrowserMultiCallback;
import app.ui.listener.ClickDispatcher;

import cleanermodel.CleanerItem;

import contract.WhatsAppCleanerMainContract;
import contract.WhatsAppCleanerMainView;

import fancy.lib.melmerel.model.ScanResult;
import fancy.lib.melmerel.ui.presenter.MelmeRelMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import logging.Logger2;

import mvp.PresenterBinding;

import tasks.ScanFilesTask;

import whatsappadapter.CleanerItemAdapter;

/**
 * The messenger cleaner: scans the messenger's folders, lists what it found by kind, and cleans
 * the kind the user picks. State 0 is scanning, 1 shows the results, 2 shows the clean's end.
 */
@PresenterBinding(MelmeRelMainPresenter.class)
public class MelmeRelMainActivity extends BaseActivity<WhatsAppCleanerMainContract> implements WhatsAppCleanerMainView {
    public static final Logger2 logger = Logger2.forClass(MelmeRelMainActivity.class);
    /**
     * Handed to the adapter when it is built, in this order, so reordering them changes what the
     * adapter receives at each position.
     */
    private static final int[] TYPE_NAMES = {R.string.whatsapp_junk_files, R.string.whatsapp_images, R.string.whatsapp_videos,
            R.string.whatsapp_audio, R.string.whatsapp_documents, R.string.whatsapp_voice_notes};

    /**
     * Panels for states 0, 1 and 2; switchToState keeps exactly one of them visible and sets the
     * others to GONE.
     */
    public View scanningView;
    public View resultView;
    public View doneView;
    /**
     * Filled by onCleanFinished with the freed size.
     */
    public TextView doneText;
    /**
     * Built with the field, so it exists before onCreate gives it a listener and attaches it to
     * the list; updateView changes its items list directly.
     */
    public final CleanerItemAdapter adapter = new CleanerItemAdapter(TYPE_NAMES);

    /** Lets the list's rows reach this screen's presenter. */
    public static final class ItemListener implements CleanerItemAdapter.Listener {
        /**
         * The screen the rows report to, held for as long as the adapter keeps this listener.
         */
        public final MelmeRelMainActivity outer;

        public ItemListener(MelmeRelMainActivity outer) {
            this.outer = outer;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melmerel_main);
        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        // The single menu entry, the recycle bin, whose click goes to a BrowserMultiCallback built
        // on this activity.
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_recycle_bin), new TitleBar.TextHolder(R.string.title_recycle_bin), new BrowserMultiCallback(this, 0)));
        titleBar.menuItems = menuItems;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_whatsapp_cleaner);
        configure.setBackClickListener(new ClickDispatcher(this, 15));
        configure.apply();
        // The views are looked up before the presenter starts the scan, because its callbacks call
        // switchToState and use these fields.
        scanningView = findViewById(R.id.v_scanning);
        resultView = findViewById(R.id.v_result);
        doneView = findViewById(R.id.v_done);
        doneText = findViewById(R.id.tv_done);
        ThinkRecyclerView recyclerView = findViewById(R.id.rv_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener is set before the adapter is attached, so rows are bound with it already in
        // place.
        adapter.listener = new ItemListener(this);
        recyclerView.setAdapter(adapter);
        ((Button) findViewById(R.id.btn_rescan)).setOnClickListener(v -> recreate());
        ((WhatsAppCleanerMainContract) presenterHolder.getPresenter()).startScan();
    }

    /** Shows the panel of one state: 0 scanning, 1 results, 2 cleaned. */
    public final void switchToState(int state) {
        // Any state other than 0, 1 or 2 hides all three panels. For example, switchToState(1)
        // sets scanning to GONE, results to VISIBLE and done to GONE.
        scanningView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        resultView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        doneView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Context getContext() {
        // The view interface hands out the activity itself as its Context.
        return this;
    }

    @Override
    public final void onStartScan() {
        // Only swaps panels; the list keeps whatever rows it held before.
        switchToState(0);
    }

    @Override
    public final void updateView(List<ScanResult> scanResults) {
        // The list is cleared first, so each update replaces the rows instead of adding to them;
        // an empty scanResults leaves the list empty.
        adapter.items.clear();
        for (ScanResult result : scanResults) {
            adapter.items.add(new CleanerItem(result));
        }
        // Redraws every row, because the items were replaced as a whole and no finer change events
        // are sent.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void finishView(List<ScanResult> scanResults, ScanFilesTask.ScanFilesError error) {
        // The list is filled before it is shown, so the results panel never appears with stale
        // rows.
        updateView(scanResults);
        switchToState(1);
    }

    @Override
    public final void showJunkMessages(ScanResult result) {
        // result.files is copied into a new ArrayList because putParcelableArrayListExtra takes
        // that type; the junk-message screen receives it under the key junk_messages.
        startActivity(new Intent(this, MelmeRelJunkMessageActivity.class).putParcelableArrayListExtra("junk_messages", new ArrayList<>(result.files)));
    }

    @Override
    public final void onCleanFinished(long freedSize) {
        // Uses the platform's short file-size format. For example, 1536000 bytes is shown as about
        // 1.5 MB inside the text_freed_size string.
        doneText.setText(getString(R.string.text_freed_size, Formatter.formatShortFileSize(this, freedSize)));
        // run() is called directly, so the action runs now on the calling thread and is not
        // posted.
        new ActionRunnable(this, 2).run();
    }
}
