// Own-tree name for the Android main-thread coroutine dispatcher (kotlinx.coroutines.android's
// HandlerDispatcher, served).
package Xb

typealias d_2 = kotlinx.coroutines.android.HandlerDispatcher
