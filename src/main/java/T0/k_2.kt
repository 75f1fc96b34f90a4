package T0

/** Own-tree name for androidx.concurrent's CallbackToFutureAdapter.Resolver (attachCompleter). */
typealias k_2<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
