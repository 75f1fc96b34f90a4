package com.brilano.sdk.core.ads;

import android.content.Context;

/**
 * One network plugged into the mediation: its service name, whether its SDK is up, its loader,
 * its label and default unit ids, and its SDK start (describe returns the start status).
 */
public interface ProbeProvider {
    ServiceName getKey();

    /** The service name under the name the mediator reads it by. */
    default ServiceName getItem() {
        return getKey();
    }

    boolean isActive();

    default boolean isEnabled() {
        return true;
    }

    /** True for networks whose revenue is checked against what they report. */
    default boolean isOptional() {
        return false;
    }

    BaseLoader getMetrics();

    String getLabel();

    String describeSubject(AdConfig kind);

    String describe(Context context);
}
