package com.facebook.internal;

/**
 * Own-tree name for com.facebook.internal.FeatureManager.Feature: the features the app names. Those
 * that facebook-core 16.0 does not know map to its Unknown feature.
 */
public enum v_2 {
    Unknown,
    AAM,
    CodelessEvents,
    CloudBridge,
    CrashReport,
    ErrorReport,
    AnrReport,
    PrivacyProtection,
    SuggestedEvents,
    RestrictiveDataFiltering,
    IntelligentIntegrity,
    ProtectedMode,
    MACARuleMatching,
    BlocklistEvents,
    FilterRedactedEvents,
    FilterSensitiveParams,
    EventDeactivation,
    OnDeviceEventProcessing,
    IapLogging,
    Monitoring,
    GPSARATriggers,
    GPSPACAProcessing,
    GPSTopicsObservation;

    FeatureManager.Feature toFeature() {
        for (FeatureManager.Feature feature : FeatureManager.Feature.values()) {
            if (feature.name().equals(name())) {
                return feature;
            }
        }
        return FeatureManager.Feature.Unknown;
    }
}
