package codeless

/** Own-tree name for the Facebook SDK's codeless view-path step, read from its JSON. */
typealias PathComponent = com.facebook.appevents.codeless.internal.PathComponent
