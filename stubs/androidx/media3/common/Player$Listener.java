/* Stand-in for androidx.media3's Player.Listener (media3 is not served), under the top-level name the app
 * imports (androidx.media3.common.Player$Listener): the player events a listener may take; each is optional. */
package androidx.media3.common;

public interface Player$Listener {
    default void onMediaMetadataChanged(common.MediaMetadataValue mediaMetadata) {
    }

    default void onCues(cue.CueGroup2 cueGroup) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onVideoSizeChanged(media.VideoSizeValue videoSize) {
    }
}
