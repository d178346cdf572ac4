// Stand-in for an internal class of Firebase Messaging: a service that handles the intents handed to it.
package dj;

import android.content.Intent;

public class i_2 {
    public Intent lastIntent;

    public void c(Intent intent) {
        lastIntent = intent;
    }
}
