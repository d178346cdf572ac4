// Stand-in for Firebase A/B Testing's exception (com.google.firebase:firebase-abt, not served here).
package app.abt;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
