/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.RendererCapabilities); not served here. What one renderer can play. */
package io.bidmachine.media3.exoplayer;

public interface RendererCapabilities {
    String getName();
}
