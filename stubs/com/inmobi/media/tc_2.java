// Stand-in for an internal class of the InMobi SDK: a request that keeps the result handed to it.
package com.inmobi.media;

public class tc_2 {
    public n1_2 result;

    public static void a(tc_2 request, n1_2 result) {
        request.result = result;
    }

    public int runs;

    public static void b(tc_2 request) {
        request.runs++;
    }

    public java.util.Map<?, ?> lastHeaders;

    public static void b(tc_2 request, java.util.Map<?, ?> headers) {
        request.lastHeaders = headers;
    }

    public com.inmobi.ads.InMobiAdRequestStatus lastStatus;

    public static void a(tc_2 request, com.inmobi.ads.InMobiAdRequestStatus status) {
        request.lastStatus = status;
    }
}
