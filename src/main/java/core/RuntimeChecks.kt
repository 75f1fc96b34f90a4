package core

import com.facebook.internal.c0_2

/**
 * Whether on-device event processing may run: not while data processing is restricted.
 */
object RuntimeChecks {
    @JvmStatic
    fun isAvailable(): Boolean = !c0_2.y()
}
