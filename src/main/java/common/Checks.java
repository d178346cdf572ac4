package common;

/**
 * Argument checks and the mode look-ahead of the data matrix encoders.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String template, boolean expression, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, arg));
        }
    }

    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ")");
    }

    /**
     * Mode 4 (EDIFACT) while the next four characters (or all that are left) are in 32..94,
     * otherwise mode 0 (ASCII). At the end of the message the current mode stays.
     */
    public static int lookAheadTest(int startPos, int currentMode, CharSequence msg) {
        if (startPos >= msg.length()) {
            return currentMode;
        }
        int end = Math.min(msg.length(), startPos + 4);
        for (int i = startPos; i < end; i++) {
            char c = msg.charAt(i);
            if (c < 32 || c > 94) {
                return 0;
            }
        }
        return 4;
    }
}
