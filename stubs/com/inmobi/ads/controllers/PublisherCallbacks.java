// Stand-in for the InMobi SDK (com.inmobi.ads.controllers.PublisherCallbacks: what a banner tells its
// publisher; InMobi is not served). Every event does nothing by default.
package com.inmobi.ads.controllers;

public abstract class PublisherCallbacks {
    public void onAdLoadSucceeded() {}

    public void onAdLoadFailed(String reason) {}
}
