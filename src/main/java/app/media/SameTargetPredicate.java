/*
 * Accepts KeyValuePair items whose value equals the target's b field. Items of another type, or
 * items with a null value, make test throw.
 */
package app.media;

import java.util.function.Predicate;

public final class SameTargetPredicate implements Predicate {
    public final androidx.media3.common.a_2.a_3 target;

    public SameTargetPredicate(androidx.media3.common.a_2.a_3 target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        return ((KeyValuePair) obj).value.equals(this.target.b);
    }
}
