package androidx.lifecycle

/** Own-tree name for androidx.lifecycle.LifecycleOwner. */
typealias x_2 = LifecycleOwner
