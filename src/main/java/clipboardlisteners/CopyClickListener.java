/*
 * Copies the activity's current clip text to the system clipboard as plain text with no label,
 * then confirms with a short toast. When the clipboard service is unavailable it returns before
 * copying or showing anything.
 */
package clipboardlisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Puts the shown clip back on the clipboard.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity activity;

    public CopyClickListener(ClipboardManagerContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        // The text is read at click time, so it follows whichever clip the activity holds then.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, activity.clipContent.text));
        Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }
}
