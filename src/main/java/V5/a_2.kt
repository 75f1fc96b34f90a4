package V5

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Own-tree name for the Facebook SDK's CrashShieldHandler: b(o) asks whether o already crashed,
 * a(o, e) records a throwable of o.
 */
object a_2 {
    @JvmStatic
    fun b(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun a(o: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, o)
}
