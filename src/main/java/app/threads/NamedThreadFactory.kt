/*
 * Creates threads with a fixed name and daemon flag, using one of two strategies chosen by kind.
 */
package app.threads

import com.applovin.shadow.okhttp3.internal.Util
import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val name: String,
    val daemon: Boolean,
    val kind: Int
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        // Kind 0 delegates to Util.b; any other value builds a plain Thread.
        return when (kind) {
            0 -> Util.b(name, daemon, runnable)
            else -> {
                val thread = Thread(runnable, name)
                thread.isDaemon = daemon
                thread
            }
        }
    }
}
