/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The outcome callbacks of an SDK network request. */
package io.bidmachine.core;

public final class NetworkRequest {
    private NetworkRequest() {
    }

    public interface Callback {
        void onSuccess(Object result);

        void onFail(Object error);
    }

    public interface CancelCallback {
        void onCanceled();
    }
}
