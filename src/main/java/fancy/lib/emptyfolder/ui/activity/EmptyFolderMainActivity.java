/*
 * Serves as the entry screen of the empty-folder cleaner. It records that the user has entered,
 * builds a title bar with a settings item, and asks for storage permission. Scanning starts only
 * from the permission-granted callback, which refreshes the presenter and starts the scan
 * animation. setItems then either lists the folders it found with a clean button, or, when there
 * are none, forwards to CleanEmptyFolderActivity in its "nothing to clean" mode and closes.
 * onStart re-takes the persisted grant on any stored tree URI.
 */
package fancy.lib.emptyfolder.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.cleanedpath.CleanedPathAdapter;
import app.permission.ui.StoragePermissionActivity;
import callbacks.ActivityCallbacks;
import ui.view.ItemListView;
import ui.view.LoadingView;
import app.handlers.ActionClickListener2;
import app.handlers.SecurityQuestionBackListener;
import app.model.TextItem;
import mvp.PresenterBinding;
import recycler.RecyclerViewDecorator;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(EmptyFolderMainPresenter.class)
public class EmptyFolderMainActivity extends StoragePermissionActivity<LoadingView> implements ItemListView, ActivityCallbacks {

    public View resultView;
    public View buttonsView;
    public TextView countText;
    public View pathsView;
    public TextView foundText;
    public CleanedPathAdapter adapter;
    public Button cleanButton;
    public TextView checkText;
    public LottieAnimationView scanAnimation;
    
    @Override
    public final String getTaskResultAdPlacement() {
        return null;
    }

    @Override
    public final String getFinishAdPlacement() {
        return null;
    }

    @Override
    public final void onDelayedResume() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the cleaner as entered in the "empty_folder" preferences on every creation; the
        // null checks leave the flag unwritten if no preferences or editor is returned.
        SharedPreferences sharedPreferences = getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("has_entered_empty_folder_cleaner", true);
            edit.apply();
        }

        setContentView(R.layout.activity_empty_folder_main);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        // The single title-bar menu item, a settings icon with its label; its click behaviour is
        // in the listener passed here.
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_setting), new TitleBar.TextHolder(R.string.settings), new androidx.core.app.c_2(this, 21)));

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.menuItems = menuItems;
        // The title bar shows the items assigned just above once configure.apply() runs.
        configure.setBackClickListener(new SecurityQuestionBackListener(this, 22));
        configure.setTitle(R.string.title_empty_folder_cleaner);
        configure.apply();

        resultView = findViewById(R.id.v_result);
        buttonsView = findViewById(R.id.v_buttons);
        countText = findViewById(R.id.tv_empty_folders_count);
        pathsView = findViewById(R.id.v_empty_folder_paths);
        foundText = findViewById(R.id.tv_empty_folders_found);
        ThinkRecyclerView recyclerView = findViewById(R.id.rv_paths);
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new ActionClickListener2(this, 13));
        checkText = findViewById(R.id.tv_check);
        checkText.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 16));
        adapter = new CleanedPathAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);
        RecyclerViewDecorator.apply(recyclerView, true, null);
        // No scan starts here; the scan begins only in onStoragePermissionGranted, and
        // onStoragePermissionDenied does nothing.
        requestStoragePermission();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A stored tree URI has its read and write grant (flags 1 | 2)
        // retaken on every start. Without a stored URI nothing happens.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
        String string = sharedPreferences == null ? null : sharedPreferences.getString("sdcard_top_tree_url", null);
        Uri parse = string != null ? Uri.parse(string) : null;
        if (parse != null) {
            getContentResolver().takePersistableUriPermission(parse, 3);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void setCount(int count) {
        resultView.setVisibility(View.VISIBLE);
        countText.setText(String.valueOf(count));
    }

    @Override
    public final void setItems(List<TextItem> items) {
        // The animation is stopped and reset before the finishing check, so it is stopped even if
        // the screen is closing.
        scanAnimation.cancelAnimation();
        scanAnimation.setProgress(0);
        if (isFinishing()) {
            return;
        }
        // A null or empty result skips the list: the clean screen opens with the flag that makes
        // it show "all cleaned" at once, without a transition, and this screen finishes.
        if (items == null || items.isEmpty()) {
            Intent intent = new Intent(this, CleanEmptyFolderActivity.class);
            intent.putExtra("no_need_to_clean_empty_folder", true);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        buttonsView.setVisibility(View.VISIBLE);
        // For example, 5 items put "5" in the counter and format 5 into the "found" message; this
        // overwrites any value setCount wrote earlier.
        countText.setText(String.valueOf(items.size()));
        foundText.setText(getString(R.string.text_msg_empty_folders_found, items.size()));
        // The list is assigned directly to the adapter field.
        adapter.items = items;
        cleanButton.setVisibility(View.VISIBLE);
        checkText.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getPermissionRequestCode() {
        // A string resource id serves as the permission request code.
        return R.string.title_empty_folder_cleaner;
    }

    @Override
    public final void onStoragePermissionGranted() {
        ((LoadingView) presenterHolder.getPresenter()).refresh();
        scanAnimation = findViewById(R.id.lottie_animation);
        scanAnimation.playAnimation();
    }

    @Override
    public final void onStoragePermissionDenied() {
    }

    @Override
    public final void onBackPressed() {
        // The first back press only hides the path list when it is showing; the next one leaves
        // the screen.
        if (pathsView.getVisibility() == View.VISIBLE) {
            pathsView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
