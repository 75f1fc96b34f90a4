package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.interfaces.ICTAd;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the lifecycle monitor knows of a shown ad: the activity it was shown in (matched by class
 * name), its OMID session and its pause state.
 */
public abstract class AdBase implements ICTAd {
    public SoftReference activityRef;
    public String activityClassName;
    public OmidSession adState;
    public final AdState state = new AdState();
    /** Set once the ad's impression is recorded; a shown ad is never handed out again. */
    public final AtomicBoolean shown = new AtomicBoolean(false);

    public AdState getAdState() {
        return state;
    }

    public abstract void destroy();
}
