package billing;

/**
 * A failed Play Billing call: the billing response code and the debug message it came with.
 */
public class BillingException extends Exception {
    public final int code;

    public BillingException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
