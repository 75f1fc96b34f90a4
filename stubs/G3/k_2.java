/*
 * Own-tree name for androidx.work's SettableFuture, built on Guava's AbstractFuture: X is its
 * state (null while pending, an a_2 once cancelled, else what it was completed with),
 * i(value) completes it, k(future) completes it with another future's result.
 */
package G3;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class k_2<V> extends AbstractFuture<V> {
    public volatile Object X;

    public boolean i(V value) {
        boolean set = set(value);
        if (set) X = value;
        return set;
    }

    public boolean k(ListenableFuture<? extends V> future) {
        boolean set = setFuture(future);
        if (set) X = future;
        return set;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled) X = new a_2(mayInterruptIfRunning);
        return cancelled;
    }
}
