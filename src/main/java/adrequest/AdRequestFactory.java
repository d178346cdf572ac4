package adrequest;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes the AdMob request builders that signal queries are built from.
 */
public class AdRequestFactory {
    public AdRequest.Builder createRequestBuilder() {
        return new AdRequest.Builder();
    }
}
