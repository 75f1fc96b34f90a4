/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory); not served here. Makes the parsers of HLS playlists. */
package io.bidmachine.media3.exoplayer.hls.playlist;

public interface HlsPlaylistParserFactory {
}
