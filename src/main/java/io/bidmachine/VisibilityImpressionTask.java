/*
 * Reports a visibility tracker impression; run casts to FullscreenVisibilityTask, so only that
 * subclass works.
 */
package io.bidmachine;

public abstract class VisibilityImpressionTask implements Runnable {

    @Override
    public final void run() {
        ((FullscreenVisibilityTask) this).adObject.getProcessCallback().processVisibilityTrackerImpression();
    }

}
