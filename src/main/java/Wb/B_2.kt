package Wb

/** Own-tree name for kotlinx.coroutines.CoroutineName (a context element naming the coroutine). */
typealias B_2 = kotlinx.coroutines.CoroutineName
