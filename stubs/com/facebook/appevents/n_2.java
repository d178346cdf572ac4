// Stand-in for an internal class of the Facebook SDK: its app events logger. Events are written
package com.facebook.appevents;

// to the device log; nothing is sent.
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class n_2 {
    private static final String TAG = "AppEventsLogger";

    private final Context context;
    private final String applicationId;

    public n_2(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /** Logs an event with its parameters. */
    public void d(Bundle parameters, String eventName) {
        Log.d(TAG, "event: " + eventName + " " + parameters);
    }

    /** Logs an event with a value to sum, e.g. revenue. */
    public void e(String eventName, double valueToSum, Bundle parameters) {
        Log.d(TAG, "event: " + eventName + " value: " + valueToSum + " " + parameters);
    }

    /** Logs an event with its parameters. */
    public void h(String eventName, Bundle parameters) {
        d(parameters, eventName);
    }

    /** Logs a purchase of the amount in the currency. */
    public void i(BigDecimal amount, Currency currency, Bundle parameters, boolean implicitlyLogged, Object operationalData) {
        Log.d(TAG, "purchase: " + amount + " " + currency + " " + parameters);
    }

    public static final class a_2 {
        private a_2() {
        }

        /** Starts automatic logging of app activation for the application. */
        public static void b(Application application, String applicationId) {
            Log.d(TAG, "activate app: " + applicationId);
        }
    }
}
