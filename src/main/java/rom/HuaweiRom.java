package rom;

/**
 * Huawei's system (EMUI); its version is read from the system properties by the callers.
 */
public final class HuaweiRom {
    public static final HuaweiRom INSTANCE = new HuaweiRom();

    private HuaweiRom() {
    }
}
