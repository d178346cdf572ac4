package app.ui.listener2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.brinelia.RecentAppScreenFragment;
import app.brinelia.ScreenTimeChartConsumer;

import app.photo.PhotoViewFragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterSlider;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;
import fancy.optimizer.ui.view.RocketAnimationView;

import java.util.List;

/**
 * One callback object for several screens: an observer, a title bar action, a toggle listener
 * and a holder whose target the receiver reads. The type picks the case; the target must be the
 * class that case casts it to.
 */
public final class CallbackAdapter implements Observer<Object>, TitleBar.MenuItemAction, TextToggleItemView.ToggleClickListener,
        BeforeAfterSlider.SliderListener, RocketAnimationView.RocketClickListener,
        PhotoView.OnScaleChangedListener {
    public final Object target;
    public final int type;

    public CallbackAdapter(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /** Case 2: a new screen-time timeline redraws the chart. */
    @Override
    public final void onChanged(Object timeline) {
        RecentAppScreenFragment fragment = (RecentAppScreenFragment) target;
        fragment.whenViewModelReady(new ScreenTimeChartConsumer(fragment, (List) timeline));
    }

    /** Case 4: "close all tabs" asks first. */
    @Override
    public final void onTitleButtonClick(View view) {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
        new WebBrowserManageTabActivity.ConfirmCloseAllTabsSheet().show(activity.getSupportFragmentManager(), "ConfirmCloseAllTabsSheet");
    }

    /** Case 5: the browser settings toggles (1 screenshots allowed, 3 desktop mode by default). */
    @Override
    public final void onToggleChanged(int id, boolean on) {
        WebBrowserSettingsActivity activity = (WebBrowserSettingsActivity) target;
        String key = id == 1 ? "allow_screenshot" : id == 3 ? "desktop_mode_by_default" : null;
        if (key != null) {
            activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).edit().putBoolean(key, on).apply();
        }
    }

    /** Case 24: zooming into a photo of the photo viewer hides its bars, leaving the photo alone. */
    @Override
    public final void onScaleChange(float scaleFactor, float focusX, float focusY) {
        PhotoViewFragment fragment = ((PhotoViewFragment.PhotoViewHolder) target).outer;
        if (scaleFactor > 1f && fragment.titleBar != null && fragment.titleBar.getVisibility() == View.VISIBLE) {
            fragment.hideControls();
        }
    }
}
