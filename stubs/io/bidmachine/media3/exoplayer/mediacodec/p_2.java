/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.mediacodec, R8-renamed MediaCodecUtil.ScoreProvider); not served here. Scores a decoder; higher scores sort first. */
package io.bidmachine.media3.exoplayer.mediacodec;

public interface p_2 {
    int getScore(Object decoderInfo);
}
