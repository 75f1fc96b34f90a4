package util

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** A growable list of items with the file path conversion of okio. */
class Compat(capacity: Int) : ArrayList<Any?>(capacity) {
    companion object {
        /** The okio path of [file]. */
        @JvmStatic
        fun toPath(file: File): Path = file.toOkioPath()
    }
}
