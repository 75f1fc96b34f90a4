/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.SampleQueue); not served here. a(metadata) is the task run when a span of samples is dropped: it releases the span's DRM session reference. */
package io.bidmachine.media3.exoplayer.source;

public final class SampleQueue {
    private SampleQueue() {
    }

    public static void a(Y_2 sharedSampleMetadata) {
        sharedSampleMetadata.drmSessionReference.release();
    }
}
