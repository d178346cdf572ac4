package utils;

import logging.Logger;

/** Clipboard work of the browser's address screen. */
public final class ClipboardUtils {
    public static final Logger LOG = new Logger("ClipboardUtils");
}
