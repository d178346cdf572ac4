/*
 * Shows an explaining dialog on first creation, then opens the system folder-tree picker when the
 * user grants. The activity's result is OK only when a tree comes back. The dialog fragment calls
 * back into the activity through getActivity, so the ordering is dialog, then picker, then
 * onActivityResult, then finish.
 */
package fancy.lib.emptyfolder.ui.activity.sd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import baseactivity.ThinkActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Asks for write access to the SD card through the document tree picker. The granted tree is kept
 * under "sdcard_top_tree_url", where the empty folder cleaner takes it up again.
 */
public class RequireDocumentApiForSDCardActivity extends ThinkActivity {
    /**
     * Matched in onActivityResult to tell the picker's answer from other results passed through
     * this activity.
     */
    public static final int REQUEST_OPEN_DOCUMENT_TREE = 1;

    /** Explains why access is needed; grant opens the picker, cancel closes the screen. */
    public static class RequireDocumentApiDialog extends ThinkDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.dialog_title_make_sdcard_writable);
            builder.setMessage(R.string.msg_require_document_api_for_sdcard);
            builder.positiveButtonText = getString(R.string.grant);
            // The fragment may already be detached when the button is pressed, so a null activity
            // just does nothing.
            builder.positiveButtonListener = (dialog, which) -> {
                RequireDocumentApiForSDCardActivity activity = (RequireDocumentApiForSDCardActivity) getActivity();
                if (activity != null) {
                    activity.openDocumentTree();
                }
            };
            builder.hasPositiveButton = true;
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                // A result code of 0 is RESULT_CANCELED, so a refusal reads the same to the caller
                // as a cancelled picker.
                getActivity().setResult(0);
                getActivity().finish();
            });
            return builder.create();
        }
    }

    /** The same request, opened from a help link. */
    public static class PermissionDialogFragment extends RequireDocumentApiDialog {
    }

    /** The request shown from help; its links open in the browser. */
    public static class HelpFragment extends RequireDocumentApiDialog {
        public static final int MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After a recreation the fragment manager restores the dialog itself; showing it again
        // would stack a second copy.
        if (bundle == null) {
            new RequireDocumentApiDialog().show(getSupportFragmentManager(), "RequireDocumentApiDialog");
        }
    }

    public final void openDocumentTree() {
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_OPEN_DOCUMENT_TREE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_OPEN_DOCUMENT_TREE) {
            return;
        }
        // A cancelled picker, or one that returns no intent or no URI, ends up as null and takes
        // the cancelled branch.
        Uri tree = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (tree != null) {
            // Makes the grant persist past this process, so the URI saved below can still be
            // opened later; the flags must be ones the picker granted.
            getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The application context's private "empty_folder" preferences; apply writes in the
            // background and does not block this finish.
            getApplicationContext().getSharedPreferences("empty_folder", Context.MODE_PRIVATE).edit()
                    .putString("sdcard_top_tree_url", tree.toString()).apply();
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        // Finishes on both branches, so the caller always receives a result.
        finish();
    }
}
