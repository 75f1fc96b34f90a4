package com.brilano.sdk.core.ads;

/**
 * Round-robin selection for one request: find gives the verdict for a type; the rest logs where
 * the rotation started, what it served, or that nothing was found.
 */
public abstract class ReportSink {
    public final AdMediator mediator;

    public ReportSink(AdMediator mediator) {
        this.mediator = mediator;
    }

    public abstract Verdict find(AdConfig type, String requestId);

    public final void notifyCode(String requestId, int startIndex) {
        AdMediator.log("round robin " + requestId + " starts at " + startIndex);
    }

    public final void logResult(String requestId, AdConfig type, Verdict verdict, int nextIndex) {
        AdMediator.log("round robin " + requestId + " served " + Strings.typeName(type) + " from "
                + Strings.itemName(verdict.item) + ", next " + nextIndex);
    }

    public final void notify(String requestId) {
        AdMediator.log("round robin " + requestId + " found nothing ready");
    }
}
