// Stand-in for an obfuscated library class ll.i_2: holds a shared logger.
package ll;

import java.util.logging.Logger;

public final class i_2 {
    public static final Logger a = Logger.getLogger("ll");

    private i_2() {
    }
}
