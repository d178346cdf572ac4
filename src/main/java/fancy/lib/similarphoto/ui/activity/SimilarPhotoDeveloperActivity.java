/*
 * Developer settings screen for the similar-photo feature, with a title bar and a single "Show
 * Debug Info" toggle. The toggle starts from the show_debug_info flag in the private similar_photo
 * preferences. Its clicks go to debugInfoToggleListener, which is shared by the whole activity.
 */
package fancy.lib.similarphoto.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.permission.ui.BaseActivity;
import app.ui.clicklisteners.AppActionClickListener;
import app.ui.similarphoto.MultiTypeCallback;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

import listitems.ThinkListAdapter;

import java.util.ArrayList;

public class SimilarPhotoDeveloperActivity extends BaseActivity<BasePresenter> {
    public static final int REQUEST_CODE = 0;

    /**
     * One listener instance is kept for the activity's lifetime and attached to the toggle in
     * onCreate.
     */
    public final MultiTypeCallback debugInfoToggleListener = new MultiTypeCallback(this, 0);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_similar_photo_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_similar_photos);
        configure.setBackClickListener(new AppActionClickListener(this, 3));
        configure.apply();

        ArrayList items = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("similar_photo", MODE_PRIVATE);
        // The toggle shows off when the preferences object is null or the key has never been
        // written.
        boolean showDebugInfo = sharedPreferences != null && sharedPreferences.getBoolean("show_debug_info", false);
        TextToggleItemView textToggleItemView = new TextToggleItemView(this, 1, "Show Debug Info", showDebugInfo);
        textToggleItemView.setToggleButtonClickListener(debugInfoToggleListener);
        // The raw list holds only this one item, and the ThinkListAdapter renders it into the
        // tl_main list.
        items.add(textToggleItemView);

        ((ThinkList)findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(items));
    }
}
