package workrequest

import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.TimeUnit

/**
 * A one-time work request builder whose work spec is filled in directly: [workSpec] carries the
 * constraints and input, and [build] turns it into a OneTimeWorkRequest.
 */
class WorkRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val workSpec: Any = WorkSpec(java.util.UUID.randomUUID().toString(), workerClass.name)

    private var backoffPolicy: BackoffPolicy? = null
    private var backoffUnit: TimeUnit = TimeUnit.MILLISECONDS

    /** Sets the backoff policy with WorkManager's default delay, expressed in [timeUnit]. */
    fun setBackoffCriteria(policy: BackoffPolicy, timeUnit: TimeUnit): WorkRequestBuilder {
        backoffPolicy = policy
        backoffUnit = timeUnit
        return this
    }

    fun build(): WorkRequest {
        val spec = workSpec as WorkSpec
        val builder = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(spec.constraints)
            .setInputData(spec.input)
        val policy = backoffPolicy
        if (policy != null) {
            builder.setBackoffCriteria(
                policy,
                backoffUnit.convert(WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS),
                backoffUnit
            )
        }
        return builder.build()
    }
}
