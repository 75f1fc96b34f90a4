package app.coroutines.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Own-tree name for kotlinx.coroutines' StateFlow factory: mutableOf(value) is MutableStateFlow(value). */
object StateFlows {
    @JvmStatic
    fun <T> mutableOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
