/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.upstream.CmcdConfiguration); not served here. Common Media Client Data settings sent with requests: the session and content ids. */
package io.bidmachine.media3.exoplayer.upstream;

public final class CmcdConfiguration {
    public final String sessionId;
    public final String contentId;

    public CmcdConfiguration(String sessionId, String contentId) {
        this.sessionId = sessionId;
        this.contentId = contentId;
    }
}
