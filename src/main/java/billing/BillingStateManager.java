package billing;

import android.content.Context;
import android.content.SharedPreferences;

/** The billing state last refreshed, kept in preferences "billing_state": its code and time. */
public final class BillingStateManager {
    public int state;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("billing_state", Context.MODE_PRIVATE);
    }

    /** Drops the stored state, so the next refresh starts from nothing. */
    public static void reset(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Records the state as refreshed now. */
    public void refresh(int state, Context context) {
        this.state = state;
        prefs(context).edit().putInt("state", state).putLong("refresh_time", System.currentTimeMillis()).apply();
    }
}
