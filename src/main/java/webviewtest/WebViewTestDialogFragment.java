package webviewtest;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import dialog.DialogState;
import listeners.DialogButtonClickListener;

/**
 * The browser's list of WebView test pages; the picked page opens in the parent browser fragment.
 */
public class WebViewTestDialogFragment extends ThinkDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public final DialogState dialogState = new DialogState(this);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ThinkDialogBuilder(getContext())
                .setItems(new CharSequence[]{"WebView settings", "Download speed", "Video", "Plugins", "Other"},
                        new DialogButtonClickListener(this, 6))
                .create();
    }
}
