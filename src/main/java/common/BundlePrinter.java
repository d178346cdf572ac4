package common;

import logging.Logger2;

/**
 * The log that debug dumps of bundles go to.
 */
public final class BundlePrinter {
    public static final Logger2 logger = new Logger2("BundlePrinter");
}
