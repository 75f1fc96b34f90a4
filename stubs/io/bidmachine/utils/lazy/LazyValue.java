// Stands in for BidMachine's lazily built log value (io.bidmachine.utils.lazy.LazyValue; the BidMachine SDK
// is not served): get() builds the value only when it is read.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
