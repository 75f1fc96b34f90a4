// Stands in for BidMachine's view ad object (io.bidmachine.ViewAdObject; the BidMachine SDK is not served):
// a banner-like ad whose visibility tracker reports to its process callback.
package io.bidmachine;

public class ViewAdObject {
    private final AdProcessCallback processCallback;

    public ViewAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
