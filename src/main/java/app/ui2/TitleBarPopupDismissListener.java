package app.ui2;

import android.widget.PopupWindow;

import com.welvelix.common.ui.view.TitleBar;

/**
 * Holds the title bar but leaves its popupWindow reference untouched.
 */
public final class TitleBarPopupDismissListener implements PopupWindow.OnDismissListener {
    public final TitleBar titleBar;

    public TitleBarPopupDismissListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onDismiss() {
        // Nothing to do when the title bar menu closes
    }
}
