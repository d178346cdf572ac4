/*
 * Shares the app on a click: sends a plain-text ACTION_SEND through a system chooser, with text
 * built from the cleaned-junk size and a store link for this package, then dismisses the dialog.
 */
package mainui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The share dialog's share button (kind 0): shares the app's store link with the junk it cleaned,
 * then closes the dialog.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;
    public final String cleanedJunkSize;

    public ShareClickListener(int kind, DialogFragment dialog, String cleanedJunkSize) {
        this.kind = kind;
        this.dialog = dialog;
        this.cleanedJunkSize = cleanedJunkSize;
    }

    @Override
    public void onClick(View view) {
        // A dialog with no context can't read strings or start activities, so the click is
        // dropped.
        if (dialog.getContext() == null) {
            return;
        }
        String link = "https://play.google.com/store/apps/details?id=" + dialog.requireContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The format string gets the junk size as its first argument and the link as its second.
        intent.putExtra(Intent.EXTRA_TEXT, dialog.getString(R.string.msg_app_share_text, cleanedJunkSize, link));
        dialog.startActivity(Intent.createChooser(intent, dialog.getString(R.string.share_app)));
        // Allowing state loss avoids the exception a plain dismiss throws once the host has saved
        // its state.
        dialog.dismissAllowingStateLoss();
    }
}
