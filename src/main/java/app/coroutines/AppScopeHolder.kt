package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The application-wide scope: work launched here outlives screens and is never cancelled.
 */
object AppScopeHolder {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
}
