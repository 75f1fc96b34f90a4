/*
 * Holds one OnRevenueListener in a final field and has no behaviour of its own.
 */
package com.brilano.sdk.core.ads;

import com.android.chara.ads.api.OnRevenueListener;

public final class RevenueListenerWrapper {

    public final OnRevenueListener listener;

    public RevenueListenerWrapper(OnRevenueListener listener) {
        this.listener = listener;
    }

}
