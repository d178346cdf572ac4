// Stand-in for Firebase Remote Config's exception (com.google.firebase:firebase-config, not served here).
package app.remoteconfig;

public class RemoteConfigException extends Exception {
    public RemoteConfigException(String message) {
        super(message);
    }
}
