package lib.http

import kotlinx.coroutines.Job

/** One request being executed by an engine: job is the job of the call, completed when the engine is done with it. */
class RequestExecution(@JvmField val job: Job)
