// Stands in for BidMachine's fullscreen ad object (io.bidmachine.FullScreenAdObject; the BidMachine SDK is not
// served): holds the callback that its ad's events are reported to.
package io.bidmachine;

public class FullScreenAdObject {
    private final AdProcessCallback processCallback;

    public FullScreenAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
