/*
 * Builds a developer options list with one toggle and two action items. The toggle's initial state
 * comes from show_junk_paths_enabled in the junk_clean preferences, defaulting to
 * RangeFormatter.isDebugEnabled() when the key is absent, and each change is written back to the
 * same key. Both action items share one click listener and are told apart by ids 2 and 3. The
 * presenter reports back through the AlbumView methods: showEmptyAlbums shows a toast when junk
 * creation completes, setAlbumTitle opens a progress dialog, and showAlbumCount closes that dialog
 * by its shared tag and shows the folder count.
 */
package fancy.lib.junkclean.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import app.permission.ui.BaseActivity;

import app.callback.CallbackAdapter2;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.view.TitleBar;

import jalrivia.preview.AlbumView;
import jalrivia.preview.ScanResultView;

import fancy.lib.junkclean.ui.presenter.JunkCleanDeveloperPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import format.RangeFormatter;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.PresenterBinding;

@PresenterBinding(JunkCleanDeveloperPresenter.class)
public class JunkCleanDeveloperActivity extends BaseActivity<ScanResultView> implements AlbumView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * One listener instance serves both action items.
     */
    public final CallbackAdapter2 itemClickListener = new CallbackAdapter2(this, 18);
    /**
     * onToggleRequested always returns true, so every toggle request is accepted. onToggleChanged
     * saves the value only for id 1, the Show Junk Paths toggle.
     */
    public final TextToggleItemView.ToggleClickListener toggleListener = new TextToggleItemView.ToggleClickListener() {
        @Override
        public final boolean onToggleRequested(int id, boolean isOn) {
            return true;
        }

        @Override
        public final void onToggleChanged(int id, boolean isOn) {
            if (id == 1) {
                // The write is skipped if no preferences object is returned, so the toggle can
                // change on screen without being saved.
                SharedPreferences sharedPreferences = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("show_junk_paths_enabled", isOn);
                    editor.apply();
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Junk Clean");
        configure.setBackClickListener(new k9_2(this, 14));
        configure.apply();

        List<ThinkItem> thinkItemList = new ArrayList<>();

        // Used when the key has never been written, and also when no preferences object is
        // returned.
        boolean defaultValue = RangeFormatter.isDebugEnabled();
        SharedPreferences sharedPreferences = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        boolean showJunkCleanPathEnable = sharedPreferences == null ? defaultValue : sharedPreferences.getBoolean("show_junk_paths_enabled",
                defaultValue);
        // Id 1 must match the id checked in toggleListener.onToggleChanged, or changes will not be
        // saved.
        TextToggleItemView showJunkPathsToggle = new TextToggleItemView(this, 1, "Show Junk Paths", showJunkCleanPathEnable);
        showJunkPathsToggle.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(showJunkPathsToggle);

        ThinkItem createJunks = new InfoItem(this, 2, "Create Junks");
        createJunks.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(createJunks);

        ThinkItem cleanEmptyFolders = new InfoItem(this, 3, "Clean Empty Folders");
        cleanEmptyFolders.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(cleanEmptyFolders);

        // Items appear in insertion order: the toggle, then Create Junks, then Clean Empty
        // Folders.
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItemList);
        ThinkList toolsThinkList = findViewById(R.id.tl_main);
        toolsThinkList.setAdapter(thinkListAdapter);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showEmptyAlbums() {
        Toast.makeText(this, "Create junks complete.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setAlbumTitle(String text) {
        getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = "Cleaning...";
        // The caller's text goes into the parameter's id, while the shown message is always
        // "Cleaning...".
        parameter.id = text;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("parameter", parameter);
        progressDialogFragment.setArguments(arguments);
        progressDialogFragment.callback = null;
        // This tag must match the one showAlbumCount uses to dismiss the dialog.
        progressDialogFragment.show(getSupportFragmentManager(), "cleaning_empty_folders_progress_dialog");
    }

    @Override
    public final void showAlbumCount(int count) {
        // Closes the progress dialog by tag and reports the count; for example, 3 gives "3 empty
        // folders cleaned!".
        dismissDialogFragment("cleaning_empty_folders_progress_dialog");
        Toast.makeText(this, count + " empty folders cleaned!", Toast.LENGTH_LONG).show();
    }
}
