package app.clipboard.ui;

import android.content.Context;

import clipboard.ClipboardInfo;

import presenter.BaseView;

/**
 * Callbacks for clipboard screens: info dialog, toast message and the end of clearing the history.
 */
public interface ClipboardView extends BaseView {
    Context getContext();

    void showDialog(ClipboardInfo clipboardInfo);

    void showToast(String message);

    void dismissView();
}
