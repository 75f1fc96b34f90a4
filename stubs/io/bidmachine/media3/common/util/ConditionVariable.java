/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.util.ConditionVariable); not served here. A gate threads wait on: open lets every waiting thread through. */
package io.bidmachine.media3.common.util;

public final class ConditionVariable {
    private boolean isOpen;

    /** Opens the gate; true when it was closed before. */
    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    /** Waits until the gate is open. */
    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
