package D5

/**
 * Own-tree name for the Facebook SDK's codeless event binding (event name, path, parameters).
 */
typealias EventBinding = com.facebook.appevents.codeless.internal.EventBinding
