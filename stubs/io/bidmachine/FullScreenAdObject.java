// Stands in for BidMachine's fullscreen ad object (io.bidmachine.FullScreenAdObject; the BidMachine SDK is not
// served). The visibility task only keeps a reference to it; nothing is called on it.
package io.bidmachine;

public class FullScreenAdObject {
}
