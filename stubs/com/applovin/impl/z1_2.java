// Stand-in for an internal class of the AppLovin SDK: keeps the bid responses handed to it and
// the listeners waiting for them.
package com.applovin.impl;

import java.util.List;

public class z1_2 {
    public y1_2 responses;
    public List<?> listeners;

    public static void a(z1_2 service, y1_2 responses, List<?> listeners) {
        service.responses = responses;
        service.listeners = listeners;
    }
}
