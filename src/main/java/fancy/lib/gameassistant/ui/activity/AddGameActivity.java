/*
 * Screen listing installed games that can be added to the game list, driven by a bound presenter.
 * onCreate sets up the title bar, a linear recycler list and an indeterminate progress bar. The
 * presenter then calls back: showLoading shows the progress bar, showGameList hides it and fills
 * the adapter, and showGameAppDetail removes a single game from the list. onStart asks the
 * presenter to show its empty state each time the screen becomes visible.
 */
package fancy.lib.gameassistant.ui.activity;

import app.util.CommonUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import logging.Logger2;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.selmemex.ui.SelmeMexView;
import app.selmemex.ui.GameDetailView;
import app.permission.ui.BaseActivity;
import app.ui.listeners.CloseActivityClickListener;
import selmemex.adapter.AddGameAdapter;
import mvp.PresenterBinding;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

@PresenterBinding(AddGamePresenter.class)
public class AddGameActivity extends BaseActivity<GameDetailView> implements SelmeMexView {
    private static final Logger2 logger = Logger2.create(SelmeMexMainActivity.class);
    public AddGameAdapter adapter;
    public ProgressBar progressBar;
    /**
     * A single listener instance is created with the activity and handed to the adapter in
     * onCreate.
     */
    public final GameAddListener adapterListener = new GameAddListener(this);

    // Lets the adapter's rows reach this activity's presenter
    public static final class GameAddListener implements AddGameAdapter.EventListener {
        /**
         * Held so that adapter events can reach the activity.
         */
        public final AddGameActivity activity;

        public GameAddListener(AddGameActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void showGameList(ArrayList<GameApp> gameApps) {
        // Loading is over once a list arrives, so the spinner is hidden before the rows are shown.
        this.progressBar.setVisibility(View.GONE);
        AddGameAdapter addGameAdapter = this.adapter;
        // The adapter takes the caller's list directly rather than a copy.
        addGameAdapter.gameApps = gameApps;
        addGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGameAppDetail(GameApp gameApp) {
        // A null game is ignored. Removal matches by GameApp.equals, that is by package and
        // activity name.
        if (gameApp != null) {
            AddGameAdapter addGameAdapter = this.adapter;
            // Guards against an adapter list that has not been set yet or is empty.
            if (!CommonUtils.isNullOrEmptyCollection(addGameAdapter.gameApps)) {
                addGameAdapter.gameApps.remove(gameApp);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_games);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_add_games);
        configure.setBackClickListener(new CloseActivityClickListener(this));
        configure.apply();
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        AddGameAdapter addGameAdapter = new AddGameAdapter();
        // Stable ids must be set before the adapter is attached to the recycler view.
        addGameAdapter.setHasStableIds(true);
        // The adapter keeps a reference to this activity.
        addGameAdapter.activity = this;
        this.adapter = addGameAdapter;
        addGameAdapter.listener = this.adapterListener;
        thinkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        thinkRecyclerView.setAdapter(this.adapter);
        // Fixed size tells the list its own bounds do not change with its content.
        thinkRecyclerView.setHasFixedSize(true);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.cpb_loading);
        this.progressBar = progressBar;
        // Indeterminate because the load reports no progress amount.
        progressBar.setIndeterminate(true);
    }

    @Override
    public final void onStart() {
        // This call repeats on every start, not just on the first creation.
        super.onStart();
        ((GameDetailView) this.presenterHolder.getPresenter()).showEmpty();
    }
}
