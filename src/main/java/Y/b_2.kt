package Y

/**
 * Own-tree name for the holder rememberSaveable keeps in its slot: the saver a, registry b and key c
 * it saves with, the value e0 and the inputs f0 it was computed from. g updates them and registers
 * the value with the registry under the key, dropping the earlier registration.
 */
class b_2(
    @JvmField var a: j_2.Saver,
    @JvmField var b: d_2?,
    @JvmField var c: String,
    @JvmField var e0: Any?,
    @JvmField var f0: Array<Any?>,
) {
    private var registration: Any? = null

    fun g(saver: j_2.Saver, registry: d_2?, key: String, value: Any?, inputs: Array<Any?>) {
        a = saver
        c = key
        e0 = value
        f0 = inputs
        if (b !== registry || registration == null) {
            b?.f(registration)
            b = registry
            registration = registry?.e(key) { a.X.invoke(e0) }
        }
    }
}
