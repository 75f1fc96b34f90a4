/*
 * Supplies the stock DefaultHlsPlaylistTracker to the HLS playlist setup. Each createTracker call
 * builds a new tracker, passing through the data source factory, error handling policy, playlist
 * parser factory and CMCD configuration unchanged and in the same order.
 */
package app.hls;

import io.bidmachine.media3.exoplayer.hls.HlsDataSourceFactory;
import io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import io.bidmachine.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import io.bidmachine.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration;
import io.bidmachine.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class DefaultHlsTrackerFactory implements HlsPlaylistTracker.Factory {
    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory factory, LoadErrorHandlingPolicy policy, HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration configuration) {
        return new DefaultHlsPlaylistTracker(factory, policy, playlistParserFactory, configuration);
    }
}
