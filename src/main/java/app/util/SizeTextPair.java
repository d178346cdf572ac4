package app.util;

/**
 * Two values kept together, e.g. a size's number and its unit, or a tab's title and its page.
 */
public class SizeTextPair<F, S> {
    public final F first;
    public final S second;
    /** The same as first and second, for a size's number and unit. */
    public final F value;
    public final S unit;

    public SizeTextPair(F first, S second) {
        this.first = first;
        this.second = second;
        this.value = first;
        this.unit = second;
    }
}
