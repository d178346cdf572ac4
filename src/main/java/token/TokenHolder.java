package token;

import logging.Logger2;

/**
 * The push token of this install, once the messaging service has handed it out.
 */
public final class TokenHolder {
    public static final Logger2 LOGGER = new Logger2("TokenHolder");

    public volatile String token;
}
