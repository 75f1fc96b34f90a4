// Stands in for a BidMachine rendering session type (io.bidmachine.rendering.internal.view.Session2 under its
// own-tree name; the BidMachine SDK is not served): only its callback, told when the loading view gives way
// to the content, is used.
package io.bidmachine.rendering.internal.view;

public final class Session2 {
    private Session2() {
    }

    public interface Callback {
        void swapViews();
    }
}
