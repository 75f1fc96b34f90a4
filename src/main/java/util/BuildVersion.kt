package util

import android.os.Build

/** The platform version the code runs on, and a check on index arguments. */
object BuildVersion {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT

    /** Rejects a negative index. */
    @JvmStatic
    fun validate(index: Int) {
        if (index < 0) throw IndexOutOfBoundsException("Negative index: $index")
    }
}
