package speedtestconfig;

import network.HttpClientProvider;
import testconfig.TestConfig;

/** Hands out the configuration of a speed test run. */
public final class ConfigProvider {
    public static TestConfig getConfig() {
        return new TestConfig(HttpClientProvider.getClient());
    }
}
