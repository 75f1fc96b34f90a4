/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.text.Cue); not served here. One subtitle cue. */
package io.bidmachine.media3.common.text;

public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
