package instrument;

/**
 * Which crash and error reports are collected; a bit per report type.
 */
public final class InstrumentSettings {
    public static volatile int flags;
}
