package app.ads;

import logging.Logger2;

/**
 * The AppLovin ad provider; only its log is used.
 */
public final class AppLovinAdProvider {
    public static final Logger2 LOG = new Logger2("AppLovinAdProvider");
}
