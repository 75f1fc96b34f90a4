/* Stand-in for BidMachine's bundled media3 BinarySearchSeeker (io.bidmachine.media3.extractor; not served here): SeekTimestampConverter maps a seek time in
 * microseconds to the value the stream is searched by. */
package io.bidmachine.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
