/*
 * Declares an empty class with no fields, methods or state.
 */
package notifservice;

public class NotificationListenerHelper {
}
