// Stand-in for the Vungle SDK's VungleError (an outside SDK no registry serves).
package com.vungle.ads;

/** An error the ad SDK reports. */
public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
