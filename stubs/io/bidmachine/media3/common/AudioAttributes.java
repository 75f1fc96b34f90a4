/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.AudioAttributes); not served here. Audio attributes of the played stream. */
package io.bidmachine.media3.common;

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
