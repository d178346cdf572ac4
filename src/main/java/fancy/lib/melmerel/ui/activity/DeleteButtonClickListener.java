package fancy.lib.melmerel.ui.activity;

import android.view.View;

/**
 * The recycle bin's delete button: asks before deleting the chosen files for good.
 */
public final class DeleteButtonClickListener implements View.OnClickListener {
    public final FileRecycleBinActivity activity;

    public DeleteButtonClickListener(FileRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new FileRecycleBinActivity.ConfirmDeleteDialogFragment().showSafely(activity, "ConfirmDeleteDialogFragment");
    }
}
