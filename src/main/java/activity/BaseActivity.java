package activity;

import baseactivity.ThinkActivity;

/**
 * Root of the app's screens, under the presenter activities.
 */
public abstract class BaseActivity extends ThinkActivity {
}
