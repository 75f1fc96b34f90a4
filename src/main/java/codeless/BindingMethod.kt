package codeless

/** Own-tree name for the Facebook SDK's codeless mapping method (MANUAL or INFERENCE). */
typealias BindingMethod = com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
