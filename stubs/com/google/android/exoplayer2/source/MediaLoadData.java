/*
 * Stand-in for ExoPlayer 2's MediaLoadData (com.google.android.exoplayer2.source; ExoPlayer 2 is not served): the data type and track type of a load.
 */
package com.google.android.exoplayer2.source;

public class MediaLoadData {
    public final int dataType;
    public final int trackType;

    public MediaLoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
