package analytics

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set for a fresh process: the first splash that takes it (getAndSet(false)) may show the
 * cold-start ad; later splashes in the same process see false.
 */
object ColdLaunchFlag {
    @JvmField
    val pending = AtomicBoolean(true)
}
