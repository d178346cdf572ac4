package cpuinfo;

import logging.Logger;

/**
 * The log of the CPU usage readings.
 */
public final class CpuInfo {
    public static final Logger LOG = new Logger("CpuInfo");
}
