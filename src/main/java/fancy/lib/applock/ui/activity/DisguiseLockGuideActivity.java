/*
 * Guide screen that explains the disguise lock with a sample disguised prompt. The title bar gets
 * a back handler, the try button and a long click on the sample OK button get their own listeners,
 * and the guide and sample texts are filled from string resources. A back press first collapses
 * the expanded translation view and only then leaves the screen. shouldOpenDisguiseLockAfterDone
 * is read from the intent here.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.view.TranslationView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.applock.listener.DisguiseLockGuideBackListener;
import app.applock.listener.DisguiseLockGuideNextListener;
import app.applock.listener.DisguiseLockGuideLongClickListener;

import compat.ColorUtils;

public class DisguiseLockGuideActivity extends AppLockBaseActivity {
    public TranslationView translationView;
    /**
     * Taken from the should_open_disguise_lock_after_done extra; false when the extra is absent.
     */
    public boolean shouldOpenDisguiseLockAfterDone = false;

    @Override
    public final void onBackPressed() {
        // Back needs two steps when expanded: the first collapses the view, and the next, with it
        // collapsed, leaves the screen.
        if (translationView.expanded) {
            translationView.collapse();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock_guide);
        shouldOpenDisguiseLockAfterDone = getIntent().getBooleanExtra("should_open_disguise_lock_after_done", false);

        TitleBar.Configure configure2 = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure2.setTitle(R.string.title_disguise);
        configure2.setBackClickListener(new DisguiseLockGuideBackListener(this));
        configure2.apply();
        translationView = (TranslationView) findViewById(R.id.translation_view);
        // The view's shadow is set to the transparent color resource.
        translationView.setShadowColor(ColorUtils.getColor(this, R.color.transparent));
        Button button = findViewById(R.id.btn_try);
        button.setOnClickListener(new DisguiseLockGuideNextListener(this));
        TextView scoreStatusText = (TextView) findViewById(R.id.tv_guide_desc);

        // The guide description is formatted with the localized OK string as its argument.
        scoreStatusText.setText(getString(R.string.desc_guide_disguise_lock, getString(R.string.ok)));

        String fakeLockAppName = getString(R.string.photos_app_name);
        TextView condition_des = (TextView) findViewById(R.id.tv_message);
        // The sample message is formatted with the photos app name.
        condition_des.setText(getString(R.string.dialog_message_fake_force_stop, fakeLockAppName));

        Button ok = findViewById(R.id.btn_ok);
        // The OK button gets only a long-click listener, no plain click listener.
        ok.setOnLongClickListener(new DisguiseLockGuideLongClickListener(this));
    }
}
