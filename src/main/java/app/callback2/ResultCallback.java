/*
 * A single-method callback that hands a CallbackResult to its implementer.
 */
package app.callback2;

import callback.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
