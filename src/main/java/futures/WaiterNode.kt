package futures

/** A thread waiting on a [FutureCore], linked to the next waiter. */
class WaiterNode(@JvmField var thread: Thread?) {
    @JvmField
    @Volatile
    var next: WaiterNode? = null
}
