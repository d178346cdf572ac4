// Stand-in for Firebase Installations' API interface (firebase-installations-interop, not served
// here).
package installations;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {
    Task<String> getId();
}
