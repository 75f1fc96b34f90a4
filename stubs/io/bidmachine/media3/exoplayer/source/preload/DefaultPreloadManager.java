/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager); not served here. g(manager) is the release task run on the preload thread: the manager drops its sources. */
package io.bidmachine.media3.exoplayer.source.preload;

import java.util.ArrayList;
import java.util.List;

public class DefaultPreloadManager {
    protected final List<Object> sources = new ArrayList<>();
    protected boolean released;

    public static void g(DefaultPreloadManager manager) {
        manager.sources.clear();
        manager.released = true;
    }

    /** The invalidation listener of its track selector: a preloaded selection is kept as it is. */
    public static void h() {
    }

    /** How far a source was preloaded: 0 none, 1 source prepared, 2 tracks selected, 3 loading. */
    public static class Status {
        private final int stage;

        public Status(int stage) {
            this.stage = stage;
        }

        public int getStage() {
            return stage;
        }
    }
}
