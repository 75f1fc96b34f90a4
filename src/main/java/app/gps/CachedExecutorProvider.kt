/*
 * Creates a new cached thread pool on every call, fit for use as a lazy initializer.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CachedExecutorProvider : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}
