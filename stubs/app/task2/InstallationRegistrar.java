// Stand-in for Firebase Installations' InstallationRegistrar: registers the installation and keeps its id.
package app.task2;

import java.util.HashSet;
import java.util.UUID;

import core.CoreApp;
import listener.IdChangeListener;
import persistence.InstallationEntry;
import persistence.InstallationStore;

public class InstallationRegistrar {
    public static final Object LOCK = new Object();

    public final CoreApp app;
    public final InstallationStore store;
    public final TokenPolicy tokenPolicy = new TokenPolicy();
    public final HashSet<IdChangeListener> listeners = new HashSet<>();
    public String cachedId;
    public Exception lastFailure;
    public InstallationEntry lastSuccess;
    public boolean refreshRequested;
    public boolean forceRefresh;

    public InstallationRegistrar(CoreApp app) {
        this.app = app;
        this.store = new InstallationStore(app.context);
    }

    /** Decides when a registered entry needs a new auth token; the stand-in issues none. */
    public static class TokenPolicy {
        public boolean needsRefresh(InstallationEntry entry) {
            return false;
        }
    }

    /** The stand-in has no server: the entry is registered locally under a new id. */
    public InstallationEntry registerInstallation(InstallationEntry entry) throws RegistrationException {
        String id = entry.id != null ? entry.id : UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        return new InstallationEntry(id, InstallationStore.Status.REGISTERED);
    }

    public InstallationEntry refreshAuthToken(InstallationEntry entry) throws RegistrationException {
        return entry;
    }

    public void notifyFailure(Exception e) {
        lastFailure = e;
    }

    public void notifySuccess(InstallationEntry entry) {
        lastSuccess = entry;
    }

    public void startRefresh(boolean force) {
        refreshRequested = true;
        forceRefresh = force;
    }
}
