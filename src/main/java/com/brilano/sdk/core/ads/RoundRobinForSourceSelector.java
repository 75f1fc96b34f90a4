/*
 * Rotates through the types of one fixed source; find answers for a type only when that source can
 * serve it.
 */
package com.brilano.sdk.core.ads;

import java.util.List;

/** Round robin over the types of one source. */
public final class RoundRobinForSourceSelector extends ReportSink {
    public final ServiceName source;
    public final List types;

    public RoundRobinForSourceSelector(AdMediator mediator, ServiceName source, List types) {
        super(mediator);
        this.source = source;
        this.types = types;
    }

    @Override
    public Verdict find(AdConfig type, String requestId) {
        // The weight is left at 0.0; null when prepareAd returns false.
        return AdMediator.prepareAd(source, type, requestId) ? new Verdict(source, type, 0.0) : null;
    }
}
