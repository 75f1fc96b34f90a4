/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.util.Consumer); not served here. Receives one value. */
package io.bidmachine.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}
