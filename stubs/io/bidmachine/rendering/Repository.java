/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). Repository: loads ad media; ResultCallback gets the result or the error. */
package io.bidmachine.rendering;

public interface Repository {
    interface ResultCallback<T, E> {
        void onSuccess(T result);

        void onError(E error);
    }
}
