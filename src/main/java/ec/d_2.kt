package ec

import kotlinx.coroutines.sync.Mutex

/** Own-tree name for the Mutex() factory of kotlinx.coroutines.sync: a() is an unlocked Mutex. */
object d_2 {
    @JvmStatic
    fun a(): c_2 = c_2(Mutex())
}
