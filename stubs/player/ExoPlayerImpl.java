// Stands in for androidx.media3's ExoPlayerImpl (media3 is not served; there is no renderer here), under the
// name the app uses: the playback state the analytics tracker reads. It plays no media: the state is what it
// was given, an empty timeline and position 0 until then.
package player;

import common.Player2;
import common.Timeline;

public class ExoPlayerImpl implements Player2 {
    public Timeline currentTimeline = new Timeline();
    public int currentPeriodIndex;
    public long contentPositionMs;
    public int currentAdGroupIndex = -1;
    public int currentAdIndexInAdGroup = -1;
    /** Where the audio renderer's events go (the analytics collector). */
    public Object audioListener;
    /** The metadata of the item being played; null before any is known. */
    public common.MediaMetadataValue mediaMetadata;

    public Timeline getCurrentTimeline() {
        return currentTimeline;
    }

    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }

    public boolean isPlayingAd() {
        return currentAdGroupIndex != -1;
    }

    public long getContentPosition() {
        return contentPositionMs;
    }

    public int getCurrentAdGroupIndex() {
        return currentAdGroupIndex;
    }

    public int getCurrentAdIndexInAdGroup() {
        return currentAdIndexInAdGroup;
    }
}
