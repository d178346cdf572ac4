package base;

import android.os.Bundle;

import baseactivity.ThinkActivity;

/**
 * An activity that only hosts a dialog: it shows the dialog once when first created, and the
 * dialog finishes it when dismissed.
 */
public abstract class DialogHostActivity extends ThinkActivity {

    public abstract void showGuideDialog();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showGuideDialog();
        }
    }
}
