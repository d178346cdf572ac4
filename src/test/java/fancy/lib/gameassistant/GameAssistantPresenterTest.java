/*
 * Checks that a game added through the add screen's presenter appears in the remove screen's list
 * and leaves it once it is passed to the remove presenter. Also checks that a tap on a game cell
 * is ignored while the list is shown again, and works once the list is laid out. Each screen loads
 * its data on the app's executors, so every step that reads results first drains them through
 * BackgroundWork; without that the lists would still be empty.
 */
package fancy.lib.gameassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexAnimActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;

@RunWith(RobolectricTestRunner.class)
public class GameAssistantPresenterTest {

    @Test
    public void addedGameIsListedAndRemovingItDropsIt() throws Exception {
        AddGameActivity addScreen = Robolectric.buildActivity(AddGameActivity.class).setup().get();
        // Setup only schedules the add screen's loading, so it is drained before the presenter is
        // used.
        BackgroundWork.drainAppExecutors();
        // The game uses this app's own package and main activity class, and the contains() checks
        // below depend on GameApp equality between this instance and whatever the screens load.
        GameApp game = new GameApp(addScreen.getPackageName(), SelmeMexMainActivity.class.getName());
        ((AddGamePresenter) addScreen.presenterHolder.getPresenter()).addGame(game);
        // The add is written in the background, so the remove screen built next would miss it if
        // this drain were skipped.
        BackgroundWork.drainAppExecutors();

        RemoveGameActivity removeScreen = Robolectric.buildActivity(RemoveGameActivity.class).setup().get();
        BackgroundWork.drainAppExecutors();
        // The remove screen is a fresh activity, so the game can only reach its adapter through
        // the storage the add presenter wrote to.
        assertTrue(removeScreen.adapter.gameApps.contains(game));

        HashSet<GameApp> chosen = new HashSet<>();
        chosen.add(game);
        ((RemoveGamePresenter) removeScreen.presenterHolder.getPresenter()).showSetupGames(chosen);
        BackgroundWork.drainAppExecutors();
        assertFalse(removeScreen.adapter.gameApps.contains(game));
    }

    @Test
    public void gameTappedWhileTheListIsShownAgainIsIgnoredUntilLaidOut() throws Exception {
        SelmeMexMainActivity screen = Robolectric.buildActivity(SelmeMexMainActivity.class).setup().get();
        BackgroundWork.drainAppExecutors();
        ArrayList<GameApp> games = new ArrayList<>();
        games.add(new GameApp(screen.getPackageName(), SelmeMexMainActivity.class.getName()));
        screen.showSelectedGames(games);
        // Idling the main looper runs the pending layout pass; before it,
        // findViewHolderForAdapterPosition would return null and the next line would throw.
        shadowOf(Looper.getMainLooper()).idle();
        // The one game's cell is read at adapter position 1, and this same view object is clicked
        // twice below.
        View gameCell = ((RecyclerView) screen.findViewById(R.id.rv_games)).findViewHolderForAdapterPosition(1).itemView;

        // The games are shown again, as on each start, and the cell is tapped before the list is laid out anew.
        screen.showSelectedGames(games);
        // This click comes before the main looper has run the new layout, so no activity may be
        // started.
        gameCell.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Once the queued layout has run, the same cell view accepts clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        gameCell.performClick();
        Intent boost = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelmeMexAnimActivity.class.getName(), boost.getComponent().getClassName());
        // The started screen receives the tapped game as a Parcelable extra under
        // "start_game_app", compared here by equality.
        assertEquals(games.get(0), boost.getParcelableExtra("start_game_app"));
    }
}
