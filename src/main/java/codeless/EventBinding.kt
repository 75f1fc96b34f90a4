package codeless

/** Own-tree name for the Facebook SDK's codeless event binding (event name, mapping method, action type, view path, parameters). */
typealias EventBinding = com.facebook.appevents.codeless.internal.EventBinding
