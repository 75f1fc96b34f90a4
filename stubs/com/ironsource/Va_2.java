/* Stand-in for an obfuscated IronSource SDK class (com.ironsource.Va_2: the progress tracker of its video
 * player; IronSource is not served). u(tracker, position) notes the playback position it was told. */
package com.ironsource;

public class Va_2 {
    public long lastPositionMs = -1;

    public static void u(Va_2 tracker, long positionMs) {
        tracker.lastPositionMs = positionMs;
    }
}
