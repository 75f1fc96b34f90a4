package app.sequence

/** The coroutine scope a component is handed to run its work in. */
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
