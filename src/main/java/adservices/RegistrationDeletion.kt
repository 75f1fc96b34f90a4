package adservices

/** Own-tree name for the Privacy Sandbox measurement DeletionRequest. */
typealias RegistrationDeletion = androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
