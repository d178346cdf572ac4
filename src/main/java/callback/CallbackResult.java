package callback;

/**
 * The result a callback is handed.
 */
public class CallbackResult {
}
