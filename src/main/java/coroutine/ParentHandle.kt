package coroutine

import kotlinx.coroutines.Job

/** Links a child job to its [parent]; null when the job has no parent. */
class ParentHandle(val parent: Job?)
