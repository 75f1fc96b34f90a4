package adservices

/** Own-tree name for the Privacy Sandbox measurement WebSourceRegistrationRequest. */
typealias WebSourceRequest = androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
