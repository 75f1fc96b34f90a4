package logtask

import android.util.Log

/**
 * One log line written on AppLogger's thread: [message] (with [error]'s stack trace when given)
 * at Android log [priority] (4 = INFO).
 */
class LogTask(
    private val message: String,
    private val error: Throwable?,
    private val priority: Int
) : Runnable {
    override fun run() {
        val text = if (error == null) message else message + "\n" + Log.getStackTraceString(error)
        Log.println(priority, TAG, text)
    }

    private companion object {
        const val TAG = "AppStartup"
    }
}
