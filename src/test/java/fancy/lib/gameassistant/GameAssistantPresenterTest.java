package fancy.lib.gameassistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter;
import testing.BackgroundWork;

@RunWith(RobolectricTestRunner.class)
public class GameAssistantPresenterTest {

    @Test
    public void addedGameIsListedAndRemovingItDropsIt() throws Exception {
        AddGameActivity addScreen = Robolectric.buildActivity(AddGameActivity.class).setup().get();
        BackgroundWork.drainAppExecutors();
        GameApp game = new GameApp(addScreen.getPackageName(), SelmeMexMainActivity.class.getName());
        ((AddGamePresenter) addScreen.presenterHolder.getPresenter()).addGame(game);
        BackgroundWork.drainAppExecutors();

        RemoveGameActivity removeScreen = Robolectric.buildActivity(RemoveGameActivity.class).setup().get();
        BackgroundWork.drainAppExecutors();
        assertTrue(removeScreen.adapter.gameApps.contains(game));

        HashSet<GameApp> chosen = new HashSet<>();
        chosen.add(game);
        ((RemoveGamePresenter) removeScreen.presenterHolder.getPresenter()).showSetupGames(chosen);
        BackgroundWork.drainAppExecutors();
        assertFalse(removeScreen.adapter.gameApps.contains(game));
    }
}
