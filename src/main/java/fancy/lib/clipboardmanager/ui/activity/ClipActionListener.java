/*
 * Handles a choice from an action dialog for one clip. Item id 1 sends the clip to the presenter's
 * showClipContentSaved, and any other id sends it to showClipContentDetail.
 */
package fancy.lib.clipboardmanager.ui.activity;

import dialogs.ActionDialog;

import app.clipboard.ui.ClipContentView;

import fancy.lib.clipboardmanager.model.ClipContent;

public final class ClipActionListener implements ActionDialog.ActionListener {
    public final ClipboardManagerActivity activity;
    public final ClipContent clipContent;

    public ClipActionListener(ClipboardManagerActivity activity, ClipContent clipContent) {
        this.activity = activity;
        this.clipContent = clipContent;
    }

    @Override
    public final void onActionSelected(ActionDialog.ActionItem action_item) {
        int type = action_item.id;
        ClipContent clip = this.clipContent;
        // Only id 1 is singled out. Every other id, including unexpected ones, falls through to
        // the detail branch.
        if (type == 1) {
            ((ClipContentView) activity.presenterHolder.getPresenter()).showClipContentSaved(clip);
        } else {
            ((ClipContentView) activity.presenterHolder.getPresenter()).showClipContentDetail(clip);
        }
    }
}
