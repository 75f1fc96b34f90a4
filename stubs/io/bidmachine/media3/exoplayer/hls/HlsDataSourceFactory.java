/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.hls.HlsDataSourceFactory); not served here. Makes the data sources HLS segments and playlists are read from. */
package io.bidmachine.media3.exoplayer.hls;

public interface HlsDataSourceFactory {
}
