// Stand-in for the Vungle SDK's protocol messages: the reasons of an SDK error.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}
