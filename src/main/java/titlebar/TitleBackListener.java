package titlebar;

import android.app.Activity;
import android.view.View;

/**
 * A title bar's back button: closes the screen (kind 1 is the permissions developer screen).
 */
public final class TitleBackListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TitleBackListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
