// Stand-in for Unity Ads' ShowOperationState (the SDK is not served): the state of one show
// request. Only the members the app calls.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public boolean timedOut;
    public String lastMessage;

    /** The show request reported the message. */
    public static void b(ShowOperationState state, String message) {
        state.lastMessage = message;
    }

    /** The show request ran out of time. */
    public static void c(ShowOperationState state) {
        state.timedOut = true;
    }
}
