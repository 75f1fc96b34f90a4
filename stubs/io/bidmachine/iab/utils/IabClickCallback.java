/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Told how a click on the creative was handled. */
package io.bidmachine.iab.utils;

public interface IabClickCallback {
    void clickHandled();

    void clickHandleError();
}
