package handlers;

import android.app.Activity;
import android.view.View;

/**
 * A title bar's back button: closes the screen (kind 26 is the notification settings).
 */
public final class TitleBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TitleBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
