package app.util;

/**
 * Two values kept together, e.g. a size's number and its unit, or a tab's title and its page.
 */
public class SizeTextPair<F, S> {
    public final F first;
    public final S second;

    public SizeTextPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
