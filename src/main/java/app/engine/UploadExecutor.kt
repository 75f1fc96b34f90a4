package app.engine

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The uploader engine's own worker thread: its jobs run one after another, off the caller's thread. */
object UploadExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "UploaderEngine").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
