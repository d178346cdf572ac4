package activity;

import android.content.Context;
import android.os.Bundle;

import baseactivity.ThinkActivity;
import tabs.TabActivityDelegate;

/**
 * Root of the app's screens, under the presenter activities. A screen that describes tabs in
 * createTabDescriptor gets them laid out when it is created.
 */
public abstract class BaseActivity extends ThinkActivity {
    public TabActivityDelegate tabActivityDelegate;

    /** The tabs of a tabbed screen; null for a screen without tabs. */
    public TabActivityDelegate.TabDescriptor createTabDescriptor() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabActivityDelegate.TabDescriptor tabDescriptor = createTabDescriptor();
        if (tabDescriptor != null) {
            tabActivityDelegate = new TabActivityDelegate(this, tabDescriptor);
            tabActivityDelegate.onCreate();
        }
    }

    public Context getContext() {
        return this;
    }

    /** Back as if no screen callback had taken it: the screen closes. */
    public void performBackPressed() {
        finish();
    }
}
