// Stands in for androidx.media3's MediaMetadata (media3 is not served), under the name the app uses: the
// descriptive data of a media item or a playlist.
package common;

public final class MediaMetadataValue {
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;

    public MediaMetadataValue(CharSequence title, CharSequence artist, CharSequence albumTitle) {
        this.title = title;
        this.artist = artist;
        this.albumTitle = albumTitle;
    }
}
