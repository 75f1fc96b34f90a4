/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.drm.DrmSessionManager); not served here. A reference to a DRM session that its holder releases; b() is the release of the empty reference. */
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionManager {

    interface DrmSessionReference {
        DrmSessionReference EMPTY = DrmSessionReference::b;

        void release();

        static void b() {
        }
    }
}
