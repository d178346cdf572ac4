package rom;

/**
 * Xiaomi's system (MIUI); its version is read from the system properties by the callers.
 */
public final class MiuiRom {
    public static final MiuiRom INSTANCE = new MiuiRom();

    private MiuiRom() {
    }
}
