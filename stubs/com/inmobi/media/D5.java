// Stand-in for an internal class of the InMobi SDK: a web view bridge that keeps the last messages sent to it.
package com.inmobi.media;

public class D5 {
    public String lastEvent;
    public String lastUrl;
    public String lastArgument;

    public static void a(D5 bridge, String url) {
        bridge.lastUrl = url;
    }

    public static void b(D5 bridge, String event) {
        bridge.lastEvent = event;
    }

    public static void a(D5 bridge, String event, String argument) {
        bridge.lastEvent = event;
        bridge.lastArgument = argument;
    }

    public static void b(D5 bridge, String event, String argument) {
        bridge.lastEvent = event;
        bridge.lastArgument = argument;
    }

    public static void e(D5 bridge, String url, String argument) {
        bridge.lastUrl = url;
        bridge.lastArgument = argument;
    }

    public int runs;

    public static void a(D5 bridge) {
        bridge.runs++;
    }

    public static void b(D5 bridge) {
        bridge.runs++;
    }

    public static void c(D5 bridge) {
        bridge.runs++;
    }

    /** Keeps the message sent to the bridge. */
    public static void c(D5 bridge, String message) {
        bridge.lastEvent = message;
    }

    /** Keeps the event with its argument. */
    public static void d(D5 bridge, String event, String argument) {
        bridge.lastEvent = event;
        bridge.lastArgument = argument;
    }
}
