package deviceinfo;

import logging.Logger2;

/**
 * The log of the device status screen's CPU look-ups.
 */
public final class CpuInfoUtil {
    public static final Logger2 logger = new Logger2("CpuInfoUtil");
}
