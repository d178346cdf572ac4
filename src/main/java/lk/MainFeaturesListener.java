package lk;

import fancy.optimizer.ui.activity.MainActivity;
import fancy.optimizer.ui.view.FeaturesListView;

/**
 * Lets the features list open a feature from the main screen.
 */
public final class MainFeaturesListener implements FeaturesListView.FeaturesListener {
    public final MainActivity activity;

    public MainFeaturesListener(MainActivity activity) {
        this.activity = activity;
    }
}
