/*
 * Binds a FullScreenAdObject to the impression run defined in VisibilityImpressionTask.
 */
package io.bidmachine;

public final class FullscreenVisibilityTask extends VisibilityImpressionTask {

    public final FullScreenAdObject adObject;

    public FullscreenVisibilityTask(FullScreenAdObject adObject) {
        this.adObject = adObject;
    }

}
