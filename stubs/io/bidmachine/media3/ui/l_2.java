/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.ui.l_2, PlayerControlView.TrackInformation); not served here. One selectable track: a its group, b its index in the group, c its name. */
package io.bidmachine.media3.ui;

import io.bidmachine.media3.common.Tracks;

public final class l_2 {
    public final Tracks.Group a;
    public final int b;
    public final String c;

    public l_2(Tracks.Group a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
