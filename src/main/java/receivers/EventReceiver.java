package receivers;

import android.os.Bundle;

/**
 * Takes analytics events.
 */
public interface EventReceiver {
    void onEvent(Bundle bundle);
}
