package platform

import java.util.concurrent.atomic.AtomicBoolean

/** A platform object held while a composition uses it and released when it leaves. */
interface PlatformResource {
    fun release()
}

/** A send that may happen once per process: [sent] turns true on the first one. */
object SendGate {
    @JvmField
    val sent = AtomicBoolean(false)
}
