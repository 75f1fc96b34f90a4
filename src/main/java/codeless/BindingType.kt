package codeless

/** Own-tree name for the Facebook SDK's codeless action type (CLICK, SELECTED, TEXT_CHANGED). */
typealias BindingType = com.facebook.appevents.codeless.internal.EventBinding.ActionType
