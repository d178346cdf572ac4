// Stand-in for BidMachine's internal class io.bidmachine.media3.extractor.SeekMap; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.extractor;

public interface SeekMap {
}
