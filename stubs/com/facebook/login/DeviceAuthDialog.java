// Stand-in for the Facebook SDK's DeviceAuthDialog: the device login dialog; p0 cancels the login.
package com.facebook.login;

public class DeviceAuthDialog {
    public static int l;
    public boolean cancelled;

    public void p0() {
        cancelled = true;
    }

    public int polls;

    /** Polls the login request once more. */
    public void G0() {
        polls++;
    }
}
