/*
 * Holds a shared ConfigKey created with the name "antivirus".
 */
package antivirus;

import core.ConfigKey;

public final class AntivirusLogHolder {
    public static final ConfigKey antivirusLogger = new ConfigKey("antivirus");
}
