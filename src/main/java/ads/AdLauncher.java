package ads;

import android.app.Activity;

/**
 * Shows an ad in a screen.
 */
public final class AdLauncher {
    private AdLauncher() {
    }

    public interface Callback {
        void showAd(Activity activity, String key);
    }
}
