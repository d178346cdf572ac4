package testconfig;

import okhttp3.OkHttpClient;

/** What one speed test run uses: the client its requests go through. */
public final class TestConfig {
    public final OkHttpClient client;

    public TestConfig(OkHttpClient client) {
        this.client = client;
    }
}
