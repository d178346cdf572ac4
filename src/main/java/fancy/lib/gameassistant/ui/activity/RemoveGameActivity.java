/*
 * Lists the added games in a four-column grid where several can be picked, and enables the remove
 * button only while something is selected. The bound presenter fills the list: when it is
 * RemoveGamePresenter, onStart's showSetupEmpty loads the added games in the background and calls
 * showSelectedGames here, which swaps the adapter's data and drops the old selection. Confirm and
 * back are handled by listener objects that are given this activity.
 */
package fancy.lib.gameassistant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.permission.ui.BaseActivity;
import app.selmemex.ui.GameSelectView;
import app.selmemex.ui.GameSetupView;
import app.ui.listeners.EnableButtonOnSelectionListener;
import app.ui.listeners.RemoveGameCloseListener;
import app.ui.listeners.RemoveGameConfirmListener;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.PresenterBinding;
import selmemex.adapter.GameAppSelectAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The screen lists the added games; the selected ones are removed on confirm.
 */
@PresenterBinding(RemoveGamePresenter.class)
public class RemoveGameActivity extends BaseActivity<GameSetupView> implements GameSelectView {
    public GameAppSelectAdapter adapter;

    @Override
    public void showSelectedGames(ArrayList<GameApp> selectedList) {
        // Clears the selection along with the swap, so games removed in the last step do not stay
        // marked in the new list.
        this.adapter.gameApps = selectedList;
        this.adapter.selectedApps.clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_remove_game);
        // The title bar's settings are collected on the Configure object and only take effect at
        // apply().
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_remove_games);
        configure.setBackClickListener(new RemoveGameCloseListener(this));
        configure.apply();
        GameAppSelectAdapter selectAdapter = new GameAppSelectAdapter();
        selectAdapter.activity = this;
        selectAdapter.selectedApps = new HashSet<>();
        selectAdapter.listener = new GameAppSelectAdapter.GameSelectionListener() {
        };
        selectAdapter.selectionMode = true;
        // Set before setAdapter, since RecyclerView refuses a change of stable-id mode once the
        // adapter has observers.
        selectAdapter.setHasStableIds(true);
        this.adapter = selectAdapter;
        ThinkRecyclerView recyclerView = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(selectAdapter);
        Button button = (Button) findViewById(R.id.btn_remove);
        // Disabled at start because nothing is selected yet; the selection listener set below
        // drives it from then on.
        button.setEnabled(false);
        button.setOnClickListener(new RemoveGameConfirmListener(this));
        selectAdapter.selectionListener = new EnableButtonOnSelectionListener(this, button);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((GameSetupView) this.presenterHolder.getPresenter()).showSetupEmpty();
    }
}
