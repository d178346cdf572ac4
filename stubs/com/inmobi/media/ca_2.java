// Stand-in for an internal class of the InMobi SDK: a store request that keeps the store's answer.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public class ca_2 {
    public BillingResult lastResult;
    public List<?> lastItems;
    public Object lastCallback;

    /** Keeps the store's answer to this request and who was waiting for it. */
    public static void a(ca_2 request, Object callback, BillingResult result, List<?> items) {
        request.lastCallback = callback;
        request.lastResult = result;
        request.lastItems = items;
    }

    /** Hands the request's last answer to the callback waiting for it. */
    public static void a(Object callback, ca_2 request) {
        request.lastCallback = callback;
    }

    /** The store's latest answer with no request waiting for it. */
    public static BillingResult latestResult;
    public static List<?> latestItems;

    public static void a(BillingResult result, List<?> items) {
        latestResult = result;
        latestItems = items;
    }
}
