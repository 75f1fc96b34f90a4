package com.brilano.sdk.core.ads;

import java.util.List;

/**
 * The choice for a placement: the source (rule) and type picked, the slot that holds the ad, the
 * weight it won by, every source that was considered (tags), and whether it came from the pinned
 * mode (cached), whose ads are not refilled after a show.
 */
public class RuleEntry {
    public final ServiceName rule;
    public final AdConfig type;
    public final AdTask target;
    public final double weight;
    public final List tags;
    public final boolean cached;

    public RuleEntry(ServiceName rule, AdConfig type, AdTask target, double weight, List tags, boolean cached) {
        this.rule = rule;
        this.type = type;
        this.target = target;
        this.weight = weight;
        this.tags = tags;
        this.cached = cached;
    }
}
