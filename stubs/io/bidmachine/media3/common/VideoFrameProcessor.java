/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.VideoFrameProcessor); not served here. Applies effects to video frames; Factory is what the effect module's builder builds (that module is not here either, so it is looked up by name and found missing). */
package io.bidmachine.media3.common;

public interface VideoFrameProcessor {
    interface Factory {
    }
}
