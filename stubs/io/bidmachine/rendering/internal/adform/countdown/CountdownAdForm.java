/* Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering; not served here). The countdown ad form: passes the end of its countdown on to its listener. */
package io.bidmachine.rendering.internal.adform.countdown;

import io.bidmachine.rendering.internal.view.countdown.CountdownListener;

public class CountdownAdForm {
    private final CountdownListener listener;

    public CountdownAdForm(CountdownListener listener) {
        this.listener = listener;
    }

    public CountdownListener listener() {
        return listener;
    }
}
