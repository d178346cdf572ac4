// Stand-in for an internal class of the ironSource SDK: a controller that keeps the last message sent to it.
package com.ironsource.sdk.controller;

public class v_2 {
    public String lastMessage;
    public com.ironsource.qe_2 lastDeviceStatus;
    public com.ironsource.te_2 lastEvent;

    public static void i(v_2 controller, String message) {
        controller.lastMessage = message;
    }

    /** Keeps the last web controller event. */
    public static void b(v_2 controller, com.ironsource.te_2 event) {
        controller.lastEvent = event;
    }

    /** Keeps the last device status event. */
    public static void c(v_2 controller, com.ironsource.qe_2 event) {
        controller.lastDeviceStatus = event;
    }
}
