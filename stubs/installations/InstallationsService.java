// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not served
// here): an installation id made on this device and kept for the process.
package installations;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class InstallationsService implements InstallationsApi {
    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    @Override
    public Task<String> getId() {
        return Task.forResult(id);
    }
}
