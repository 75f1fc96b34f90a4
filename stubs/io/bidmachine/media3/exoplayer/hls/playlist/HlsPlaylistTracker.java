/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.hls.playlist.HlsPlaylistTracker); not served here. Tracks the playlists of an HLS stream; Factory makes one from its data source factory, error policy, parser factory and CMCD settings. */
package io.bidmachine.media3.exoplayer.hls.playlist;

import io.bidmachine.media3.exoplayer.hls.HlsDataSourceFactory;
import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration;
import io.bidmachine.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public interface HlsPlaylistTracker {
    interface Factory {
        HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration);
    }
}
