// Stand-in for Firebase Installations' InstallationStore: the installation entry, kept in the shared preferences.
package persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one installation entry in shared preferences; an unsaved entry reads as null id,
 * ATTEMPT_MIGRATION.
 */
public class InstallationStore {
    public enum Status {
        ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
    }

    private final SharedPreferences prefs;

    public InstallationStore(Context context) {
        prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
    }

    public synchronized InstallationEntry read() {
        String id = prefs.getString("Fid", null);
        int status = prefs.getInt("Status", Status.ATTEMPT_MIGRATION.ordinal());
        return new InstallationEntry(id, Status.values()[status]);
    }

    public synchronized void write(InstallationEntry entry) {
        prefs.edit().putString("Fid", entry.id).putInt("Status", entry.status.ordinal()).commit();
    }
}
