/*
 * Main game-boost screen: it shows the chosen games in a three-column grid with an ad slot and a
 * title-bar action that creates a shortcut. Each time the screen starts, it calls the bound
 * presenter's showSettingsSaved, and the presenter supplies the games through showSelectedGames.
 * Back presses go through a dispatcher callback that may show a dialog suggesting a shortcut
 * instead of leaving; the activity finishes only when maybeShowShortcutDialog returns true. On
 * first creation the screen also records in the "game_booster" preferences that it was opened and
 * turns off new-game reminders.
 */
package fancy.lib.gameassistant.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velvotra.core.AdsManager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import logging.Logger2;

import callbacks.ActivityCallbacks;

import ads.AdType;

import app.callback.TaggedCallback;
import app.callback.TaggedCallback2;
import app.core.AppLicenseController;
import selmemex.adapter.GameListAdapter;
import app.selmemex.ui.GameSelectView;
import app.selmemex.ui.GameSettingsView;
import app.handlers.ActionClickListener;
import app.handlers.ClickDispatcher;
import app.permission.ui.BaseActivity;
import app.ui.listeners.GameGridSpanSizeLookup;
import intents.IntentSourceTracker;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.presenter.GameAssistantMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.PresenterBinding;

@PresenterBinding(GameAssistantMainPresenter.class)
public class SelmeMexMainActivity extends BaseActivity<GameSettingsView> implements GameSelectView, ActivityCallbacks {
    public static final Logger2 logger = new Logger2("SelmeMexMainActivity");
    public GameListAdapter adapter;
    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    public AdsManager.NativeAdPresenter2 bannerAd;
    /**
     * A single listener is created with the activity and given to the grid adapter in onCreate.
     */
    public final GameListListener adapterListener = new GameListListener(this);

    // Lets the adapter's rows open screens from this activity
    public static final class GameListListener implements GameListAdapter.EventListener {
        public final SelmeMexMainActivity activity;

        public GameListListener(SelmeMexMainActivity activity) {
            this.activity = activity;
        }
    }

    public static class SuggestCreateGameShortcutDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<SelmeMexMainActivity> {
        public static final int defaultValue = 0;
        public boolean shouldCancelFinish;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // Read from the arguments; maybeShowShortcutDialog sets it to true.
            this.shouldCancelFinish = getArguments().getBoolean("should_cancel_finish", false);
            View inflate = View.inflate(getContext(), R.layout.dialog_suggest_create_game_boost_shortcut, null);
            Button button = (Button) inflate.findViewById(R.id.btn_cancel);
            Button button2 = (Button) inflate.findViewById(R.id.btn_create);
            // The cancel button is wired to ClickDispatcher with code 24, and the create button to
            // ActionClickListener with code 17.
            button.setOnClickListener(new ClickDispatcher(this, 24));
            button2.setOnClickListener(new ActionClickListener(this, 17));
            ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            // A title visibility of 8 is View.GONE, so the custom layout makes up the whole
            // dialog.
            thinkDialogBuilder.titleVisibility = 8;
            thinkDialogBuilder.customView = inflate;
            return thinkDialogBuilder.create();
        }
    }

    @Override
    public void showSelectedGames(ArrayList<GameApp> gameApps) {
        GameListAdapter gameListAdapter = this.adapter;
        // A null list is replaced with an empty one, so the adapter is never given null.
        if (gameApps == null) {
            gameListAdapter.getClass();
            gameApps = new ArrayList<>();
        }
        gameListAdapter.gameApps = gameApps;
        // With more than 6 games the grid can collapse, and visibleGameApps becomes a view of the
        // first 6. For example, 8 games give rows 0 to 5. With 6 or fewer games, visibleGameApps
        // is left unchanged here.
        boolean hasMore = gameApps.size() > 6;
        gameListAdapter.collapsible = hasMore;
        gameListAdapter.expanded = hasMore;
        if (hasMore) {
            gameListAdapter.visibleGameApps = gameListAdapter.gameApps.subList(0, 6);
        }
        // A full refresh is used, and the grid has no item animator to show the change.
        gameListAdapter.notifyDataSetChanged();
    }

    // Offers to create the game shortcut before leaving; returns whether the activity may finish now.
    public final boolean maybeShowShortcutDialog() {
        // The flag defaults to true, so the offer keeps appearing until it
        // is stored as false.
        SharedPreferences sharedPreferences = getSharedPreferences("game_booster", Context.MODE_PRIVATE);
        // A missing preferences object is treated like a true flag.
        if (sharedPreferences == null || sharedPreferences.getBoolean("should_create_game_shortcut", true)) {
            List<GameApp> list = this.adapter.gameApps;
            // With no games in the list there is nothing to make a shortcut for, so back finishes
            // at once.
            if (list != null && list.size() > 0) {
                Bundle bundle = new Bundle();
                // The dialog receives should_cancel_finish as true.
                bundle.putBoolean("should_cancel_finish", true);
                SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment = new SuggestCreateGameShortcutDialogFragment();
                suggestCreateGameShortcutDialogFragment.setArguments(bundle);
                suggestCreateGameShortcutDialogFragment.showSafely(this, "SuggestCreateGameShortcutDialogFragment");
                // Returning false stops the back handler from finishing, so the dialog's buttons
                // decide what happens next.
                return false;
            }
        }
        return true;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_assistant_main);
        // Tells the ad manager that the N_SelmeMex native ad slot is being shown.
        AdsManager.getInstance().notifyAdShowed(AdType.Native, "N_SelmeMex");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> arrayList = new ArrayList<>();
        // The title-bar menu holds one item, the shortcut action, which is handled by
        // TaggedCallback with code 18.
        arrayList.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(), new TitleBar.TextHolder(R.string.desc_create_game_shortcut), new TaggedCallback(this, 18)));
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_game_boost);
        titleBar.menuItems = arrayList;
        configure.setMenuVisible(true);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 17));
        configure.apply();
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_games);
        // A three-column grid; GameGridSpanSizeLookup sets how many columns each row takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GameGridSpanSizeLookup(this, gridLayoutManager));
        thinkRecyclerView.setLayoutManager(gridLayoutManager);
        GameListAdapter gameListAdapter = new GameListAdapter();
        this.adapter = gameListAdapter;
        gameListAdapter.listener = this.adapterListener;
        thinkRecyclerView.setAdapter(gameListAdapter);
        thinkRecyclerView.setItemAnimator(null);
        ((CardView) findViewById(R.id.cv_ad_container)).setVisibility(AppLicenseController.isInTrialPeriod(this) ? 8 : 0);
        // Preferences are updated only on first creation, not when the activity is recreated from
        // saved state.
        if (bundle == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("game_booster", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("has_opened_game_boost", true);
                edit.apply();
            }
            // A second editor is taken so the reminder flag is written in its own apply call.
            SharedPreferences sharedPreferences2 = getSharedPreferences("game_booster", Context.MODE_PRIVATE);
            if (sharedPreferences2 != null) {
                editor = sharedPreferences2.edit();
            }
            if (editor != null) {
                editor.putBoolean("should_remind_new_games", false);
                editor.apply();
            }
        }
        // Records where the launching intent came from.
        IntentSourceTracker.track(getIntent());
        // The native ad presenter is created with a TaggedCallback2 using code 24; onDestroy
        // releases it.
        this.bannerAd = AdsManager.getInstance().createNativeAdPresenter(new TaggedCallback2(this, 24));
        // The callback is enabled from the start, so it handles every back press while this
        // activity is active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (SelmeMexMainActivity.this.maybeShowShortcutDialog()) {
                    SelmeMexMainActivity.this.finish();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        AdsManager.NativeAdPresenter2 nativeAdPresenter2 = this.bannerAd;
        if (nativeAdPresenter2 != null) {
            // Releases the native ad before the activity is torn down.
            nativeAdPresenter2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // This call runs on every start, so the presenter refreshes the screen each time it
        // becomes visible.
        super.onStart();
        ((GameSettingsView) this.presenterHolder.getPresenter()).showSettingsSaved();
    }
}
