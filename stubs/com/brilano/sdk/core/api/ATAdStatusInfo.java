/* Stand-in for TopOn (AnyThink) SDK, renamed into com.brilano.sdk by the app: not served here. Plain stand-in: the load state of an ad object and the info of its top ad. */
package com.brilano.sdk.core.api;

public final class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
