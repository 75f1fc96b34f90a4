/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.upstream.LoadErrorHandlingPolicy); not served here. Decides how load errors are retried. */
package io.bidmachine.media3.exoplayer.upstream;

public interface LoadErrorHandlingPolicy {
}
