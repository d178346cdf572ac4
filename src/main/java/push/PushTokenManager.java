package push;

import logging.Logger2;

/**
 * Fetches the push token; its logger takes the failures.
 */
public final class PushTokenManager {
    public static final Logger2 LOGGER = Logger2.forClass(PushTokenManager.class);
}
