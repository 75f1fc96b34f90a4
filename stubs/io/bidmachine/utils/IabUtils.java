/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Maps an IAB renderer error to the SDK's error. */
package io.bidmachine.utils;

import io.bidmachine.iab.IabError;

public final class IabUtils {
    private IabUtils() {}

    public static BMError mapError(IabError error) {
        if (error == null) {
            return BMError.InternalUnknownError;
        }
        return BMError.internal(error.getMessage());
    }
}
