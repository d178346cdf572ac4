/*
 * Shows a fixed guide screen under a title bar. The back control and the got-it button are each
 * wired to an ActionClickListener2 built with the same code, 20, so both act the same way.
 */
package fancy.lib.widget.activity;

import android.os.Bundle;

import com.welvelix.common.ui.view.TitleBar;

import app.permission.ui.BaseActivity;
import app.ui.ActionClickListener2;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;

/**
 * Tells how to add the app's widgets from the home screen where the launcher cannot pin them.
 */
public class WidgetManualGuideActivity extends BaseActivity<BasePresenter> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_manual_guide);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_widget_manual_guide);
        configure.setBackClickListener(new ActionClickListener2(this, 20));
        configure.apply();
        // This is a separate listener instance from the back control's, built with the same code.
        findViewById(R.id.btn_got_it).setOnClickListener(new ActionClickListener2(this, 20));
    }
}
