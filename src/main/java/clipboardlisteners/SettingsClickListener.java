/*
 * A title bar menu action that starts ClipboardManagerSettingsActivity from the given activity
 * with an explicit intent each time the button is tapped.
 */
package clipboardlisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

/**
 * The title bar's settings button: opens the clipboard manager settings.
 */
public final class SettingsClickListener implements TitleBar.MenuItemAction {
    public final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleButtonClick(View view) {
        activity.startActivity(new Intent(activity, ClipboardManagerSettingsActivity.class));
    }
}
