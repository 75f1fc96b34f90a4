/* Stand-in for ExoPlayer 2 BinarySearchSeeker (com.google.android.exoplayer2.extractor; not served here): SeekTimestampConverter maps a seek time in
 * microseconds to the value the stream is searched by. */
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
