package androidx.lifecycle

/** Own-tree name for androidx.lifecycle.LifecycleRegistry. */
typealias z_2 = LifecycleRegistry
