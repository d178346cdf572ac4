/*
 * Builds the lock screen's popup menu anew on each show: a "forgot password" row and a delay lock
 * row, stacked in a white vertical list. The delay lock row's check mark is read from the
 * "app_lock" preferences. Both rows send their clicks to handler objects made with this menu, and
 * the listener receives the chosen option or the new check state. The popup drops down under the
 * anchor that is passed in.
 */
package fancy.lib.applock.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.handlers.ClickDispatcher;
import app.handlers.ClickListener;
import app.lock.view.MenuTitleCheckView;
import app.lock.view.MenuTitleView;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The menu of the locking screen: "forgot password" (option 1) and the delay lock switch (item
 * 4), shown in a popup under its anchor.
 */
public final class AppLockMenuView {
    public interface Listener {
        void onOptionSelected(int option);

        void onMenuItemChecked(int item, boolean checked);
    }

    public static final class PopupHolder {
        public PopupWindow popupWindow;
    }

    public final Context context;
    /**
     * Holds the popup from the latest show; each show replaces it.
     */
    public final PopupHolder popupHolder = new PopupHolder();
    public Listener listener;
    /**
     * The delay lock row, kept as a field so its check state can be reached after show has built
     * it.
     */
    public MenuTitleCheckView menuItemView;

    public AppLockMenuView(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void show(View anchor) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        MenuTitleView forgotItem = new MenuTitleView(context);
        forgotItem.mTitleView.setText(R.string.forgot_password);
        forgotItem.setOnClickListener(new ClickDispatcher(this, 16));
        content.addView(forgotItem);
        menuItemView = new MenuTitleCheckView(context);
        menuItemView.mTitleView.setText(R.string.item_text_delay_lock);
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing preference reads as off, so on first use the row starts unchecked.
        menuItemView.setMenuChecked(prefs != null && prefs.getBoolean("delay_lock_enabled", false));
        menuItemView.setOnClickListener(new ClickListener(this, 17));
        content.addView(menuItemView);
        // The popup wraps its content in both directions and is focusable.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupHolder.popupWindow = popupWindow;
        popupWindow.showAsDropDown(anchor);
    }
}
