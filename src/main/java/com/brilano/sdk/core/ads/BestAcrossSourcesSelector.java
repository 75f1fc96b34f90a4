/*
 * Answers a lookup for one ad type by handing its source list, the type and the request id to
 * AdMediator.selectFirstEligible and returning that verdict.
 */
package com.brilano.sdk.core.ads;

import java.util.ArrayList;
import java.util.List;

/** Best eCPM over several sources: per type, the best ready source. */
public final class BestAcrossSourcesSelector extends CacheStore {
    public final List types;
    public final ArrayList sources;

    public BestAcrossSourcesSelector(AdMediator mediator, List types, ArrayList sources) {
        super(mediator);
        this.types = types;
        this.sources = sources;
    }

    @Override
    public Verdict lookup(AdConfig type, String requestId) {
        return AdMediator.selectFirstEligible(sources, type, requestId);
    }
}
