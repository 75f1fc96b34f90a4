/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker); not served here. The playlist tracker, holding what it reads playlists with. */
package io.bidmachine.media3.exoplayer.hls.playlist;

import io.bidmachine.media3.exoplayer.hls.HlsDataSourceFactory;
import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration;
import io.bidmachine.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * Holds only the four arguments it is built with, whereas media3's tracker also loads and
 * refreshes playlists.
 */
public final class DefaultHlsPlaylistTracker implements HlsPlaylistTracker {
    public final HlsDataSourceFactory dataSourceFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final HlsPlaylistParserFactory playlistParserFactory;
    public final CmcdConfiguration cmcdConfiguration;

    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistParserFactory = playlistParserFactory;
        this.cmcdConfiguration = cmcdConfiguration;
    }
}
