// Stand-in for the InMobi SDK's SdkInitializationListener: told how the SDK started; a null error means it did.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
