package futures

/**
 * The state of a future that lock-free helpers update: its [value] once set, and the heads of its
 * [listeners] and [waiters] lists.
 */
abstract class FutureCore {
    @JvmField
    @Volatile
    var value: Any? = null

    @JvmField
    @Volatile
    var listeners: ListenerNode? = null

    @JvmField
    @Volatile
    var waiters: WaiterNode? = null
}
