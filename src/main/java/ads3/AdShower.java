/*
 * Declares one method, show, that receives the Activity to work with.
 */
package ads3;

import android.app.Activity;

public interface AdShower {
    void show(Activity activity);
}
