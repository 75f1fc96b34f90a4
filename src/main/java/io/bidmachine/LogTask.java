package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

/**
 * Defers building the log text for a cached response until get() is called.
 */
public final class LogTask implements LazyValue {

    public final AdResponse adResponse;
    public final int index;

    public LogTask(AdResponse adResponse, int index) {
        this.adResponse = adResponse;
        this.index = index;
    }

    @Override
    public Object get() {
        // index 16 describes a response taken from the cache, any other index a released one
        switch (index) {
            case 16:
                return androidx.appcompat.view.menu.D_2.p("Take ad - ", adResponse.toString());
            default:
                return androidx.appcompat.view.menu.D_2.p("Release ad - ", adResponse.toString());
        }
    }
}
