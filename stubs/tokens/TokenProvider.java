// Stand-in for Firebase's internal instance-id token provider (firebase-iid-interop, not served
// here): hands out the messaging token.
package tokens;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<String> getTokenTask();
}
