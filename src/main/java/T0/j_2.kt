package T0

/** Own-tree name for androidx.concurrent's CallbackToFutureAdapter.Completer (set, setException, setCancelled). */
typealias j_2<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
