package androidx.lifecycle

/** Own-tree name for androidx.lifecycle.Lifecycle.Event. */
typealias o_2 = Lifecycle.Event
