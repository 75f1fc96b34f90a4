package com.brilano.sdk.core.ads;

import java.util.List;

/** Best eCPM over the types of one source: a ready type weighs its eCPM. */
public final class BestForSourceSelector extends CacheStore {
    public final ServiceName source;
    public final List types;

    public BestForSourceSelector(AdMediator mediator, ServiceName source, List types) {
        super(mediator);
        this.source = source;
        this.types = types;
    }

    @Override
    public Verdict lookup(AdConfig type, String requestId) {
        if (!AdMediator.prepareAd(source, type, requestId)) {
            return null;
        }
        AdMediator.recordExposure(source, type);
        return new Verdict(source, type, Math.max(0.0, AdMediator.getEcpm(source, type)));
    }
}
