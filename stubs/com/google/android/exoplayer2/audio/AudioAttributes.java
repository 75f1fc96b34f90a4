/* Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.audio.AudioAttributes); not served here. Audio attributes of the played stream. */
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes(0, 0, 1);

    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
