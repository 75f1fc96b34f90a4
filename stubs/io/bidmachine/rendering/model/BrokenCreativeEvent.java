/* Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. A broken creative was detected: by which algorithm, with what score. */
package io.bidmachine.rendering.model;

public class BrokenCreativeEvent {
    private final String algorithm;
    private final float score;

    public BrokenCreativeEvent(String algorithm, float score) {
        this.algorithm = algorithm;
        this.score = score;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public float getScore() {
        return score;
    }
}
