// Stand-in for the InMobi SDK's InMobiAdRequestStatus: how an ad request ended.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }
}
