// Stand-in for Firebase Installations' InstallationEntry: one installation's id and registration state.
package persistence;

public class InstallationEntry {
    public final String id;
    public final InstallationStore.Status status;

    public InstallationEntry(String id, InstallationStore.Status status) {
        this.id = id;
        this.status = status;
    }

    public InstallationStore.Status getStatus() {
        return status;
    }
}
