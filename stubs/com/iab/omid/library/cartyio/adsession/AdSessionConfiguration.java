/* Stand-in for IAB Open Measurement SDK (partner build com.iab.omid.library.cartyio), not served by Maven. Keeps the session state in memory; measures nothing. */
package com.iab.omid.library.cartyio.adsession;

public final class AdSessionConfiguration {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;
    public final Owner mediaEventsOwner;
    public final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolate) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolate;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        // Only nulls are refused here, where the OM SDK also refuses an impression owner of
        // Owner.NONE.
        if (creativeType == null || impressionType == null || impressionOwner == null) {
            throw new IllegalArgumentException("CreativeType, ImpressionType and impression owner are required");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner == null ? Owner.NONE : mediaEventsOwner, isolateVerificationScripts);
    }
}
