package com.facebook.applinks;

/**
 * Own-tree name for AppLinkData.CompletionHandler (facebook-applinks, not in facebook-core 16):
 * b is onDeferredAppLinkDataFetched, with null when there is no deferred link.
 */
public interface a_2 {
    void b(b_2 appLinkData);
}
