package androidx.work

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

/**
 * Own-tree name for work-runtime-ktx's JobListenableFuture: a ListenableFuture that completes with
 * [job] (HomeLayouts case 15 on the job's completion); [X] is the SettableFuture it hands on to.
 */
class o_2(@JvmField val job: Job) : ListenableFuture<Any?> {
    @JvmField
    val X: SettableFuture<Any?> = SettableFuture.create()

    init {
        job.invokeOnCompletion { error -> app.dispatch.HomeLayouts(this, 15).invoke(error) }
    }

    /** Completes with [result] (the worker's result). */
    fun complete(result: Any?) {
        X.set(result)
    }

    override fun addListener(listener: Runnable, executor: Executor) = X.addListener(listener, executor)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = X.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = X.isCancelled

    override fun isDone(): Boolean = X.isDone

    override fun get(): Any? = X.get()

    override fun get(timeout: Long, unit: TimeUnit): Any? = X.get(timeout, unit)
}
