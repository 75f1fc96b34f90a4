package com.brilano.sdk.core.ads;

/** A ready choice as the show path (YDSdk) reads it: its slot, type and source. */
public final class CachedAd extends RuleEntry {
    public final AdTask session;
    public final AdConfig adType;
    public final ServiceName source;

    public CachedAd(RuleEntry entry) {
        super(entry.rule, entry.type, entry.target, entry.weight, entry.tags, entry.cached);
        this.session = entry.target;
        this.adType = entry.type;
        this.source = entry.rule;
    }
}
