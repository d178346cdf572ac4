/*
 * Declares the calls a tracker backend receives: init with the Application, user id, identity and
 * properties, events, screens, purchases and flush.
 */
package analytics;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

public interface TrackerHandler {
    void setUserId(String str);

    void logEventWithParams(String str, HashMap hashMap);

    void flush();

    void trackScreen(String str);

    void setUserIdentity(UserIdentity userIdentity);

    void setUserProperties(ArrayList arrayList);

    void trackPurchase(IapRevenueData iapRevenueData);

    void init(Application application);
}
