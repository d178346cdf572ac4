// Stand-in for the media3 copy bundled with BidMachine (an outside SDK no registry serves): the
// converter a binary search seeker uses to turn a time into the value it searches for.
package io.bidmachine.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
