/*
 * Implements PushActionCallback and declares no members of its own.
 */
package push;

import pushapi.PushActionCallback;

public final class PushActionListener implements PushActionCallback {
}
