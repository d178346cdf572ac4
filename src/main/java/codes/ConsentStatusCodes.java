package codes;

/**
 * The consent states the app keeps: 1 unknown, 2 not required, 3 required, 4 obtained.
 */
public final class ConsentStatusCodes {
    public static final int UNKNOWN = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int REQUIRED = 3;
    public static final int OBTAINED = 4;

    /** The name ConsentStatusStore saves and reads back. */
    public static String nameOf(int code) {
        switch (code) {
            case NOT_REQUIRED:
                return "NotRequired";
            case REQUIRED:
                return "Required";
            case OBTAINED:
                return "Obtained";
            default:
                return "Unknown";
        }
    }
}
