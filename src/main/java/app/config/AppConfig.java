package app.config;

import android.app.Activity;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import delegatesetup.DelegateFactory;

/**
 * What the application is built with: its delegates, its main screen and its event index.
 */
public class AppConfig {
    public final boolean debug;
    public final DelegateFactory delegateFactory;
    public final Class<? extends Activity> mainActivityClass;
    public final SubscriberInfoIndex eventIndex;
    /** The store's public key for purchase signatures; none is built in, so no purchase verifies. */
    public String publicKey;
    public String appName;

    public AppConfig(Boolean debug, DelegateFactory delegateFactory) {
        this.debug = debug != null && debug;
        this.delegateFactory = delegateFactory;
        this.mainActivityClass = delegateFactory.getMainActivityClass();
        this.eventIndex = delegateFactory.getEventIndex();
    }

    public String getAppName() {
        return appName;
    }
}
