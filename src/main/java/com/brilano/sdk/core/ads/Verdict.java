package com.brilano.sdk.core.ads;

/** A ready source for a type, with the weight (eCPM) it won by. */
public final class Verdict {
    public final ServiceName item;
    public final AdConfig type;
    public final double weight;

    public Verdict(ServiceName item, AdConfig type, double weight) {
        this.item = item;
        this.type = type;
        this.weight = weight;
    }
}
