package flow

import kotlin.coroutines.CoroutineContext

/** A flow collector that checks emissions against the context it collects in ([collectContext]). */
class CheckedCollector(val collectContext: CoroutineContext)
