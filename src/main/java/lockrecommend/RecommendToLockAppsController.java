package lockrecommend;

import logging.Logger2;

/**
 * The apps recommended for locking: the installed ones are cached in the app-lock preferences.
 */
public final class RecommendToLockAppsController {
    public static final Logger2 log = new Logger2("RecommendToLockAppsController");
}
