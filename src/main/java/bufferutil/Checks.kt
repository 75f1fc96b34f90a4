package bufferutil

import com.bumptech.glide.util.Preconditions

/** Own-tree name for Glide's Preconditions: [notNull] throws NullPointerException(message) for null. */
object Checks {
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = Preconditions.checkNotNull(value, message)
}
