/*
 * An interface for reading a token directly, requesting one as a Task, or refreshing it.
 */
package app.token;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenSource {

    @KeepForSdk
    String getToken();

    @KeepForSdk
    Task<String> requestToken();

    @KeepForSdk
    void refresh();
}
