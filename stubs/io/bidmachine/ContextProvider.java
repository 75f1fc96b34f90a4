/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Gives the context an ad works in. */
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
