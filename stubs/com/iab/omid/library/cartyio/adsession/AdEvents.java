/* Stand-in for IAB Open Measurement SDK (partner build com.iab.omid.library.cartyio), not served by Maven. Keeps the session state in memory; measures nothing. */
package com.iab.omid.library.cartyio.adsession;

import com.iab.omid.library.cartyio.adsession.media.VastProperties;

public final class AdEvents {
    public final AdSession adSession;
    public VastProperties vastProperties;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /**
     * Each call makes a new AdEvents for the session, where the OM SDK throws
     * IllegalStateException if one already exists.
     */
    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    public void impressionOccurred() {
        if (adSession.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (!adSession.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        adSession.impressionOccurred = true;
    }

    public void loaded() {
        if (adSession.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        adSession.loaded = true;
    }

    public void loaded(VastProperties properties) {
        if (properties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        loaded();
        vastProperties = properties;
    }
}
