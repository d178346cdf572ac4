/*
 * Builds one shared OkHttp client on first use, with 15-second connect and read timeouts;
 * setClient replaces it for every later caller.
 */
package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The one OkHttp client the app's requests share. */
public final class HttpClientProvider {
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        // Volatile read outside the lock, second check inside, so only one thread builds the
        // client.
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
                }
            }
        }
        return client;
    }

    public static void setClient(OkHttpClient newClient) {
        // Passing null makes the next getClient build a fresh default client.
        client = newClient;
    }
}
