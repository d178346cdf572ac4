package messages;

import java.util.Collections;
import java.util.Map;

/**
 * One command an ad's creative sends to its container: its code, name and parameters.
 */
public final class MraidMessage {
    public final int value;
    public final String command;
    public final Map<String, String> params;

    public MraidMessage(int value, String command, Map<String, String> params) {
        this.value = value;
        this.command = command;
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
    }
}
