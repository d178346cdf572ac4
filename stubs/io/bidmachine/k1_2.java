// Stand-in for an internal class of the BidMachine SDK: pairs an event name with its message.
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

import java.util.AbstractMap;

public final class k1_2 {
    private k1_2() {
    }

    public static Object a(String name, MessageOrBuilder message) {
        return new AbstractMap.SimpleImmutableEntry<>(name, message);
    }
}
