// Stand-in for AppLovin's MessagingServiceImpl: keeps the messages published through it.
package com.applovin.impl.communicator;

import java.util.ArrayList;
import java.util.List;

public class MessagingServiceImpl {
    public static final List<CommunicatorMessageImpl> published = new ArrayList<>();

    public static void d(CommunicatorMessageImpl message) {
        synchronized (published) {
            published.add(message);
        }
    }
}
