package com.brilano.sdk.core.ads;

import java.util.ArrayList;
import java.util.List;

/** Round robin over the types, each served by the best ready source. */
public final class RoundRobinAcrossSourcesSelector extends ReportSink {
    public final List types;
    public final ArrayList sources;

    public RoundRobinAcrossSourcesSelector(AdMediator mediator, List types, ArrayList sources) {
        super(mediator);
        this.types = types;
        this.sources = sources;
    }

    @Override
    public Verdict find(AdConfig type, String requestId) {
        return AdMediator.selectFirstEligible(sources, type, requestId);
    }
}
