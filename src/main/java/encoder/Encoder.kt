package encoder

import java.io.File

/** Own-tree form of Glide's Encoder: writes the data (possibly null) to a file; true on success. */
interface Encoder {
    fun encode(o: Any?, file: File, options: Options): Boolean
}
