// Stands in for androidx.media3's Player.PositionInfo (media3 is not served), under the name the app uses:
// where playback is, as item and period with positions in milliseconds and the ad being played (-1 none).
package common;

public final class PeriodInfo {
    public final Object windowUid;
    public final int mediaItemIndex;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PeriodInfo(Object windowUid, int mediaItemIndex, Object periodUid, int periodIndex, long positionMs,
            long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }
}
