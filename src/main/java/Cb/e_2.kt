package Cb

/** Own-tree name for kotlin.coroutines.Continuation. */
typealias e_2<T> = kotlin.coroutines.Continuation<T>
