package app.crash2

import app.category.CrashCategory
import app.common.util.CommonUtils
import app.instrument.AdConfig
import com.facebook.L_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose calls threw and reports the throwables.
 */
internal object CrashShield {
    @JvmField
    var enabled = false

    /**
     * Weak keys let a recorded object be collected once nothing else refers to it. Lookups use the
     * object's own equals and hashCode.
     */
    @JvmField
    val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * Handle the target object if it throws.
     *
     * @param o the object that the method being called on
     * @param e the caught `Throwable`
     */
    @JvmStatic
    fun reportThrowable(o: Any, e: Throwable?) {
        // While disabled, nothing is recorded, so isCrashed stays false for objects that throw
        // during that time.
        if (!enabled) return
        crashedObjects.add(o)
        // The object is recorded whatever this returns; only the reporting depends on it. The
        // throwable e may be null.
        if (L_2.c()) {
            CommonUtils.reportFeaturesFromStack(e)
            AdConfig.create(e, CrashCategory.CrashShield).save()
        }
    }

    /**
     * Determine whether the target object has crashed.
     *
     * @param o the object being examined
     * @return true if the object has crashed before
     */
    @JvmStatic
    fun isCrashed(o: Any): Boolean = crashedObjects.contains(o)

    // Callers also use these names for the two calls above.
    @JvmStatic
    fun isCrashing(o: Any): Boolean = isCrashed(o)

    @JvmStatic
    fun isDisabled(o: Any): Boolean = isCrashed(o)

    @JvmStatic
    fun handle(o: Any, e: Throwable?) = reportThrowable(o, e)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable?) = reportThrowable(o, e)
}
