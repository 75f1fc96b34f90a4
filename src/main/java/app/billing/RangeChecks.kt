package app.billing

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Static helpers merged under one name: the index checks of the list slices
 * (checkRangeIndexes / checkElementIndex) and the reflective call used by the billing-client
 * wrappers (invokeMethod), and V, an MRAID ad error as the error its listener is handed.
 */
object RangeChecks {

    /** Throws unless 0 <= fromIndex <= toIndex <= size. */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /** Throws unless 0 <= index < size. */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Calls [method] on [receiver] (cast to [clazz]) with [args]. An access or invocation failure
     * gives null instead of throwing; a null receiver is only accepted by static methods.
     */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
        return try {
            method.invoke(clazz.cast(receiver), *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }

    /** The MRAID ad error as a throwable carrying its description. */
    @JvmStatic
    fun V(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2): Throwable =
        IllegalStateException(error.description)
}
