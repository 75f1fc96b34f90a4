/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.RendererCapabilitiesList); not served here. The capabilities of a player's renderers. */
package io.bidmachine.media3.exoplayer;

public interface RendererCapabilitiesList {
    RendererCapabilities[] getRendererCapabilities();

    int size();

    void release();
}
