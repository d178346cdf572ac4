/*
 * Mutable holder of an untyped item list and a separate count that starts at 0.
 */
package signature;

import java.util.ArrayList;

public final class SignatureBatch {
    public final ArrayList items = new ArrayList();
    public long count = 0;
}
