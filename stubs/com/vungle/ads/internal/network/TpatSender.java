// Stand-in for the Vungle SDK's TpatSender: sends tracking urls.
package com.vungle.ads.internal.network;

import java.util.ArrayList;
import java.util.List;

public class TpatSender {
    public final List<String> failed = new ArrayList<>();

    /** The url was sent, so it is no longer kept for a retry. */
    public static void b(TpatSender sender, String url) {
        sender.failed.remove(url);
    }

    /** Counts the attempt; the stand-in has no network, so the url is kept as failed for a retry. */
    public static void c(TpatSender sender, String url, GenericTpatRequest request, String creativeId, boolean retry) {
        request.attempts++;
        if (retry) {
            sender.failed.add(url);
        }
    }

    /** Keeps the pixel url with the method it is sent by. */
    public String lastPixelUrl;
    public String lastMethod;

    public static void a(TpatSender sender, String url, String method) {
        sender.lastPixelUrl = url;
        sender.lastMethod = method;
    }
}
