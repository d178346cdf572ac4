/*
 * Runs a full-screen display check: a solid colour background fills the screen, with a translucent
 * title bar, a main overlay, a palette and a mask on top. Three flags track state: mainVisible,
 * animating and paletteShown. showMainView fades the overlay in and hidePalette fades the palette
 * out, and animating blocks showMainView while any fade runs. A back press hides an open palette
 * before leaving, and every exit passes through an interstitial ad.
 */
package fancy.lib.screencheck.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.handlers.ActionClickListener2;

import ads.AdType;

import ads.InterstitialAdHelper;

import app.permission.ui.BaseActivity;

import com.welvelix.common.ui.view.TitleBar;

import compat.ColorUtils;

import fancy.lib.screencheck.ui.view.PaletteView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import functions.SwitchingCallback;
import functions.SwitchingListener;

import java.util.ArrayList;

import mvp.BasePresenter;

import utils.ScreenUtils;

public class ScreenCheckActivity extends BaseActivity<BasePresenter> {
    public static final int defaultCode = 0;

    /**
     * animating is shared by both fades; mainVisible and paletteShown change when a fade ends, not
     * when it starts.
     */
    public boolean mainVisible = true;
    public boolean animating = false;
    public boolean paletteShown = false;

    public View backgroundView;
    public View mainView;
    public PaletteView paletteView;

    public void showMainView(boolean animate) {
        // A call made during any fade is dropped; the flag is cleared only in onAnimationEnd.
        if (animating) return;

        if (animate) {
            animating = true;
            mainView.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mainVisible = true;
                    animating = false;
                }
            }).start();
        } else {
            mainView.setAlpha(1f);
            mainVisible = true;
        }

        // Clearing the fullscreen flag brings the status bar back, and it happens right away even
        // while the fade is still running.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hidePalette() {
        // This fade does not check animating first; it only sets it, and paletteShown turns false
        // once the fade ends.
        animating = true;
        paletteView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                paletteShown = false;
                animating = false;
            }
        }).start();
    }

    @Override
    public void finish() {
        // Unlike the recent-apps screen there is no gate here, so every exit goes through the
        // interstitial, and finishActivity runs on both outcomes.
        InterstitialAdHelper.showInterstitial(this, "I_ScreenCheck", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onAdFailed(Activity activity, String str) {
                finishActivity();
            }

            @Override
            public void onAdClosed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_check);
        // The placement key must match the one finish passes.
        com.velvotra.core.AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_ScreenCheck");

        ScreenUtils.setFullScreen(this);
        ScreenUtils.setTransparentStatusBar(this, true);

        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_palette), new TitleBar.TextHolder(R.string.title_bad_point_detection), new SwitchingCallback(this, 25)));
        TitleBar.Configure titleBarConfig2 = titleBar.getConfigure();
        titleBarConfig2.setTitle(R.string.title_screen_check);
        // The background colour and menu items are assigned as fields, so they must be in place
        // before apply reads them.
        titleBar.backgroundColor = ColorUtils.getColor(titleBar.getContext(), R.color.half_transparent_gray);
        titleBar.menuItems = menuItems;
        titleBarConfig2.setBackClickListener(view -> onBackPressed());
        titleBarConfig2.apply();

        backgroundView = findViewById(R.id.v_background);
        // The check starts on red, the first colour in the palette.
        backgroundView.setBackgroundColor(getColor(R.color.red));
        mainView = findViewById(R.id.v_main);
        paletteView = findViewById(R.id.v_palette);
        paletteView.setListener(new SwitchingListener(this, 28));
        View maskView = findViewById(R.id.v_mask);
        maskView.setOnClickListener(new ActionClickListener2(this, 27));

        // Update pixel info
        TextView screenPixelInfo = findViewById(R.id.tv_pixel);
        Point displaySize = ScreenUtils.getScreenSize(this);
        // On a 1080 by 2400 display, the two formatted strings receive 1080 and 2400 and are
        // joined by " × ".
        screenPixelInfo.setText(getString(R.string.how_many_pixels, displaySize.x) +
                " × " + getString(R.string.how_many_pixels, displaySize.y));

        ScreenUtils.setWindowColor(getWindow(), getColor(R.color.half_transparent_gray));
        // Passing false makes the overlay opaque at once with no fade, so mainVisible is true from
        // the start.
        showMainView(false);
    }

    @Override
    public void onBackPressed() {
        // While the palette is open, back only hides it; the next press leaves the screen.
        if (paletteShown) {
            hidePalette();
        } else {
            super.onBackPressed();
        }
    }
}
