// Stands in for BidMachine's one-value callback (io.bidmachine.util.Executable; the BidMachine SDK is not
// served): execute() receives the value.
package io.bidmachine.util;

public interface Executable<T> {
    void execute(T value);
}
