package codeless

/** Own-tree name for the Facebook SDK's codeless binding parameter, read from its JSON. */
typealias ParameterComponent = com.facebook.appevents.codeless.internal.ParameterComponent
