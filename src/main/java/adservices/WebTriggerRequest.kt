package adservices

/** Own-tree name for the Privacy Sandbox measurement WebTriggerRegistrationRequest. */
typealias WebTriggerRequest = androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
