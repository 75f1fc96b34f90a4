package Wb

/** Own-tree name for kotlinx.coroutines.Deferred. */
typealias I_2<T> = kotlinx.coroutines.Deferred<T>
