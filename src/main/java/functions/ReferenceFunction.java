/*
 * A Function that casts its argument to a Reference and returns what it holds, or null once
 * cleared; apply reads it whatever the kind.
 */
package functions;

import java.lang.ref.Reference;
import java.util.function.Function;

/** Kind 0 reads what a reference holds. */
public final class ReferenceFunction implements Function<Object, Object> {
    public final int kind;

    public ReferenceFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object reference) {
        return ((Reference<?>) reference).get();
    }
}
