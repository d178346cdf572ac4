package functions;

/**
 * Matches five numbers against a rule.
 */
public final class Matcher {
    private Matcher() {
    }

    public interface Rule {
        boolean evaluate(int first, int second, int third, int fourth, int fifth);
    }
}
