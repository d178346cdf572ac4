/*
 * Base for the browser screens. On create it paints the status bar the browser background colour,
 * and on each start it sets or clears the secure window flag from the allow_screenshot preference.
 */
package app.ui.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import app.permission.ui.BaseActivity;

import compat.ColorUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

public abstract class BaseBrowserActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int color = ColorUtils.getColor(this, R.color.bg_browser);
        Window window = getWindow();
        window.setStatusBarColor(color);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is read on every start, so a setting changed while the screen was stopped takes
        // effect when it returns.
        SharedPreferences sp_ = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // Screenshots are blocked unless the stored value is true; a missing key reads as false
        // and so blocks them.
        boolean preventScreenshot = sp_ == null ? true : !sp_.getBoolean("allow_screenshot", false);
        Window window = getWindow();
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (preventScreenshot) {
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
    }
}
