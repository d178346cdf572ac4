package home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.core.FeatureRouter;
import fancy.optimizer.ui.view.FeaturesGridView;

/**
 * Opens the feature tapped on the home grid and records the launch it was entered on, which
 * keeps it from being replaced on the grid.
 */
public final class FeatureGridListener implements FeaturesGridView.FeaturesGridListener {
    public final HomeFragment fragment;

    public FeatureGridListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeatureClicked(String featureId) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        prefs.edit().putInt("last_enter_from_home_time" + featureId, prefs.getInt("launch_times", 0) + 1).apply();
        fragment.featuresGrid.hideRedDot(featureId);
        FeatureRouter.routeFeature(activity, featureId, null);
    }
}
