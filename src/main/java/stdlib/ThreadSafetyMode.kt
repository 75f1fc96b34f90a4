package stdlib

/** Own-tree name for kotlin's LazyThreadSafetyMode. */
typealias ThreadSafetyMode = LazyThreadSafetyMode
