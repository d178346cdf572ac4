/*
 * Builds the Toolkit tab. onCreateView inflates the layout, fills the grid's three rows from TOOLS
 * using iconOf and titleOf for each name, makes the fragment the grid's click listener, and gives
 * the features list a MainFeaturesListener. A click logs the tool name and hands it to
 * FeatureRouter with the hosting activity. onResume unlocks grid clicks and, on the first visit
 * only, stores a preference flag and hides the tab badge.
 */
package mainui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.FeatureRouter;
import fancy.optimizer.ui.activity.MainActivity;
import fancy.optimizer.ui.presenter.ToolsPresenter;
import fancy.optimizer.ui.view.FeaturesListView;
import fancy.optimizer.ui.view.ToolkitGridView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import lk.MainFeaturesListener;
import logging.Logger;
import mvp.PresenterBinding;
import presenter.PresenterFragment;

/**
 * The Toolkit tab: every tool in three groups (cleaning, media, device); a tap opens the tool.
 */
@PresenterBinding(ToolsPresenter.class)
public class ToolkitFragment extends PresenterFragment<ToolsPresenter> implements ToolkitGridView.FeatureItemListener {
    public static final Logger logger = new Logger("ToolkitFragment");

    /**
     * Row i fills lines[i] in onCreateView, so the table can have at most three rows. Any name
     * that iconOf and titleOf don't list gets their defaults, the device-status icon and the
     * device-info title.
     */
    private static final String[][] TOOLS = {
            {"app_manager", "big_files_cleaner", "duplicate_files", "empty_folder_cleaner"},
            {"similar_photos", "screenshot_cleaner", "photo_compress", "video_compress"},
            {"network_speed_test", "network_traffic", "battery_info", "device_status"}};

    /**
     * Assigned in onCreateView and read in onResume, which depends on the view having been created
     * first.
     */
    public ToolkitGridView toolkitGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_toolkit, container, false);
        toolkitGridView = root.findViewById(R.id.v_toolkit_grid);
        LinearLayout[] lines = {toolkitGridView.line1, toolkitGridView.line2, toolkitGridView.line3};
        for (int i = 0; i < TOOLS.length; i++) {
            for (String tool : TOOLS[i]) {
                toolkitGridView.addFeatureItem(inflater, lines[i], tool, iconOf(tool), getString(titleOf(tool)));
            }
        }
        toolkitGridView.setFeatureItemListener(this);
        FeaturesListView featuresListView = root.findViewById(R.id.v_features_list);
        // requireActivity is cast to MainActivity, so any other host activity throws
        // ClassCastException here.
        featuresListView.setFeaturesListViewListener(new MainFeaturesListener((MainActivity) requireActivity()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the grid's clickLocked flag back to false on every resume, so a lock from an
        // earlier visit doesn't carry over.
        toolkitGridView.clickLocked = false;
        // Entering the tab clears the badge MainActivity shows on it until then.
        SharedPreferences prefs = requireContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // The flag defaults to false, so this block runs only until the first resume writes true;
        // apply saves the change asynchronously.
        if (!prefs.getBoolean("has_entered_toolkit_fragment", false)) {
            prefs.edit().putBoolean("has_entered_toolkit_fragment", true).apply();
            // The flag is saved whatever the host is, but the badge is hidden only when the host
            // is a MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setToolkitTabBadgeVisible(false);
            }
        }
    }

    @Override
    public void onFeatureItemClicked(String featureName) {
        logger.debug("==> onFeatureItemClicked, " + featureName);
        // A fragment with no activity ignores the click, because routing needs the activity as its
        // context.
        if (getActivity() != null) {
            FeatureRouter.routeFeature(getActivity(), featureName, null);
        }
    }

    /**
     * Maps a tool name to its icon drawable. device_status and any unlisted name both fall to the
     * default.
     */
    static int iconOf(String tool) {
        switch (tool) {
            case "app_manager": return R.drawable.ic_vector_toolkit_app_manager;
            case "big_files_cleaner": return R.drawable.ic_vector_toolkit_big_files;
            case "duplicate_files": return R.drawable.ic_vector_toolkit_duplicate_files;
            case "empty_folder_cleaner": return R.drawable.ic_vector_toolkit_empty_folders;
            case "similar_photos": return R.drawable.ic_vector_toolkit_similar_photos;
            case "screenshot_cleaner": return R.drawable.ic_vector_toolkit_screenshots_clean;
            case "photo_compress": return R.drawable.ic_vector_toolkit_photo_compress;
            case "video_compress": return R.drawable.ic_vector_toolkit_video_compress;
            case "network_speed_test": return R.drawable.ic_vector_toolkit_speed_test;
            case "network_traffic": return R.drawable.ic_vector_toolkit_network_traffic;
            case "battery_info": return R.drawable.ic_vector_toolkit_battery_info;
            default: return R.drawable.ic_vector_toolkit_device_status;
        }
    }

    /**
     * Maps a tool name to its title string id. As in iconOf, device_status and unknown names share
     * the default title_device_info.
     */
    static int titleOf(String tool) {
        switch (tool) {
            case "app_manager": return R.string.title_app_manager;
            case "big_files_cleaner": return R.string.title_big_files;
            case "duplicate_files": return R.string.title_duplicate_files_cleaner;
            case "empty_folder_cleaner": return R.string.title_empty_folder_cleaner;
            case "similar_photos": return R.string.title_similar_photos;
            case "screenshot_cleaner": return R.string.title_screenshot_clean;
            case "photo_compress": return R.string.title_photo_compress;
            case "video_compress": return R.string.title_video_compress;
            case "network_speed_test": return R.string.title_network_speed_test;
            case "network_traffic": return R.string.title_network_traffic;
            case "battery_info": return R.string.title_battery_info;
            default: return R.string.title_device_info;
        }
    }
}
