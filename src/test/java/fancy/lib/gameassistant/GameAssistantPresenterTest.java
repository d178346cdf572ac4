package fancy.lib.gameassistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.AppExecutors;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter;

@RunWith(RobolectricTestRunner.class)
public class GameAssistantPresenterTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            long deadline = System.currentTimeMillis() + 30000;
            while (AppExecutors.executor.getCompletedTaskCount() < AppExecutors.executor.getTaskCount()
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addedGameIsListedAndRemovingItDropsIt() throws Exception {
        AddGameActivity addScreen = Robolectric.buildActivity(AddGameActivity.class).setup().get();
        settle();
        GameApp game = new GameApp(addScreen.getPackageName(), SelmeMexMainActivity.class.getName());
        ((AddGamePresenter) addScreen.presenterHolder.getPresenter()).addGame(game);
        settle();

        RemoveGameActivity removeScreen = Robolectric.buildActivity(RemoveGameActivity.class).setup().get();
        settle();
        assertTrue(removeScreen.adapter.gameApps.contains(game));

        HashSet<GameApp> chosen = new HashSet<>();
        chosen.add(game);
        ((RemoveGamePresenter) removeScreen.presenterHolder.getPresenter()).showSetupGames(chosen);
        settle();
        assertFalse(removeScreen.adapter.gameApps.contains(game));
    }
}
