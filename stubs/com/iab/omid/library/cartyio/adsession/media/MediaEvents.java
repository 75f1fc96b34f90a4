/* Stand-in for IAB Open Measurement SDK (partner build com.iab.omid.library.cartyio), not served by Maven. Keeps the session state in memory; measures nothing. */
package com.iab.omid.library.cartyio.adsession.media;

import com.iab.omid.library.cartyio.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each media event as text in events, where the OM SDK would send it to the measurement
 * scripts; unlike the OM SDK, creation here does not check that the session's media events are
 * natively owned.
 */
public final class MediaEvents {
    public final AdSession adSession;
    /** The events signalled so far, in order, for inspection. */
    public final List<String> events = new ArrayList<>();
    public float volume = 1f;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        if (adSession.started) {
            throw new IllegalStateException("MediaEvents must be created before the session starts");
        }
        return new MediaEvents(adSession);
    }

    private void record(String event) {
        if (adSession.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        events.add(event);
    }

    public void adUserInteraction(InteractionType type) {
        if (type == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        record("adUserInteraction:" + type.name());
    }

    public void volumeChange(float volume) {
        if (volume < 0f || volume > 1f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        this.volume = volume;
        record("volumeChange:" + volume);
    }

    public void pause() {
        record("pause");
    }

    public void resume() {
        record("resume");
    }

    public void complete() {
        record("complete");
    }

    public void skipped() {
        record("skipped");
    }
}
