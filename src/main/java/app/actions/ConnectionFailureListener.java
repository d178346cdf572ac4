/*
 * Receives Google API client connection failures and passes each ConnectionResult, unchanged, to
 * the static e6_2.a, doing nothing else.
 */
package app.actions;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.e6_2;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener
{
    @Override
    public final void onConnectionFailed(ConnectionResult result)
    {
        e6_2.a(result);
    }
}
