package app.core2;

/**
 * Hears from the Firebase remote config helper and passes readiness on to RemoteConfig.
 */
public class FrcCallback implements RemoteConfigHelper.Listener {
    public void onReady() {
        RemoteConfig.getController().onProviderReady();
    }

    // Values are read live, so a refresh needs no copy
    public void onRefreshed() {
        RemoteConfigController.LOG.debug("==> onRefreshed");
    }
}
