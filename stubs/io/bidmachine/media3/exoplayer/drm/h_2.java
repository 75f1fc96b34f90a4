/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.drm.h_2, a pre-acquired session reference); not served here. Y is the session (null if none was acquired), X the event dispatcher it was acquired for, Z whether the reference was released, e0 the manager listing the live references. */
package io.bidmachine.media3.exoplayer.drm;

import java.util.LinkedHashSet;
import java.util.Set;

public class h_2 {
    public static class Manager {
        public final Set<h_2> preacquiredSessionReferences = new LinkedHashSet<>();
    }

    public final Manager e0;
    public final Object X;
    public d_2 Y;
    public boolean Z;

    public h_2(Manager manager, Object eventDispatcher) {
        this.e0 = manager;
        this.X = eventDispatcher;
    }
}
