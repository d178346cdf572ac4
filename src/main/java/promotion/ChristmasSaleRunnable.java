package promotion;

import android.content.Context;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;

/**
 * Opens the Christmas sale; kind 1 is a launch from a push message.
 */
public final class ChristmasSaleRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ChristmasSaleRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChristmasSaleActivity.launch(context, kind == 1);
    }
}
