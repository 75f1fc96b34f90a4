/*
 * Log text for a bid token, built only when get is called. Logger.d receives it with index 0 right
 * after a token is issued.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class BidTokenMessage implements LazyValue {

    public final int index;
    public final BidToken token;

    public BidTokenMessage(BidToken token, int index) {
        this.index = index;
        this.token = token;
    }

    @Override
    public Object get() {
        // index 0 describes the issued token, any other index its expiration
        switch (index) {
            case 0:
                return androidx.appcompat.view.menu.D_2.p("BidTokenId - ", token.getId());
            default:
                return androidx.appcompat.view.menu.D_2.p("BidToken expired - ", token.getId());
        }
    }

}
