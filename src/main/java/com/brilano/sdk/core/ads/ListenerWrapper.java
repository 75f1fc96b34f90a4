package com.brilano.sdk.core.ads;

import com.android.chara.ads.api.IAdListener;

/** What a slot keeps of the show it serves: the caller's listener and the ad type label. */
public final class ListenerWrapper extends AdListenerCallback {
    public ListenerWrapper(IAdListener listener, String tag) {
        super(listener, tag);
    }
}
