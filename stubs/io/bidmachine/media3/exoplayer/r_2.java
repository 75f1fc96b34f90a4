/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.r_2, the MediaRouter2 suitable-output checker); not served here. a is the router, b its route callback, c its controller callback. */
package io.bidmachine.media3.exoplayer;

import android.media.MediaRouter2;

public class r_2 {
    public MediaRouter2 a;
    public Object b;
    public Object c;
}
