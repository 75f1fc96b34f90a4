package control

/** Something a broadcast can stop. */
fun interface Stoppable {
    fun stop()
}
