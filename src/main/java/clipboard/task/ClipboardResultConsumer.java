/*
 * Takes a loaded ClipboardInfo and shows it as a dialog in the presenter's view, and does nothing
 * when no view is attached.
 */
package clipboard.task;

import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import app.clipboard.ui.ClipboardView;

import clipboard.ClipboardInfo;

import functional.Receiver;

public final class ClipboardResultConsumer implements Receiver {
    public final fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter presenter;

    public ClipboardResultConsumer(fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The input must be a ClipboardInfo, such as ClipboardLoader returns; any other type fails
        // the cast.
        ClipboardInfo result = (ClipboardInfo) o;
        fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter presenter = this.presenter;

        ClipboardView view = (ClipboardView) presenter.view;
        // A detached view means the result is dropped.
        if (view == null) {
            return;
        }
        view.showDialog(result);
    }
}
