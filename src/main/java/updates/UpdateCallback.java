package updates;

/**
 * Hears the outcome of an in-app update request.
 */
public interface UpdateCallback {
}
