package tasks

import android.os.Handler
import app.multi.MixedHelper
import java.util.concurrent.Executor

/**
 * An executor whose target depends on [kind]. Kind 2: the main-thread executor of a MixedHelper of kind 5
 * (a task executor): each command is posted to that helper's main-thread handler (secondary).
 */
class HelperRunnable(@JvmField val owner: Any?, @JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            2 -> ((owner as MixedHelper).secondary as Handler).post(command)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
