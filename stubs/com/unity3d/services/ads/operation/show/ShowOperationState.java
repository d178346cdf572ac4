// Stand-in for Unity Ads' ShowOperationState (the SDK is not served): the state of one show
// request. Only the members the app calls.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public boolean timedOut;

    /** The show request ran out of time. */
    public static void c(ShowOperationState state) {
        state.timedOut = true;
    }
}
