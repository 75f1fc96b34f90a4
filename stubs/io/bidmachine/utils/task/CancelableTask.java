// Stands in for BidMachine's cancelable task (io.bidmachine.utils.task.CancelableTask; the BidMachine SDK is
// not served): run() does the task's work unless it has been cancelled.
package io.bidmachine.utils.task;

public abstract class CancelableTask implements Runnable {
    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCanceled() {
        return cancel;
    }

    @Override
    public final void run() {
        if (!cancel) {
            runTask();
        }
    }

    public abstract void runTask();
}
