/*
 * Declares an empty public class that holds no fields or methods.
 */
package commonreceiver;

public class CommonReceiverHelper {
}
