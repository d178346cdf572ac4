// Stand-in for the protobuf copy bundled with BidMachine: a message or its builder.
package com.explorestack.protobuf;

public interface MessageOrBuilder {
}
