package snapshots

import androidx.compose.runtime.snapshots.Snapshot
import scatter.ObjectIntMap

/** A scope that reads state and is invalidated when that state changes. */
interface ReadObserver {
    /** Marks the scope invalid; [reason] is a bit of why. */
    fun invalidate(reason: Int)
}

/**
 * The reads of one onChanged callback: for each scope the values it read (with the token of the
 * pass that read them), and the scope and token of the pass running now.
 */
class ScopeMap(@JvmField val onChanged: (Any?) -> Any?) {
    @JvmField
    var currentScope: Any? = null

    @JvmField
    var currentToken: Int = -1

    @JvmField
    var currentReads: ObjectIntMap? = null

    @JvmField
    val scopeToValues = HashMap<Any?, ObjectIntMap>()

    @JvmField
    val valueToScopes = HashMap<Any?, MutableSet<Any?>>()

    /** Notes that [scope] read [value] in pass [token]. */
    fun recordRead(value: Any?, token: Int, scope: Any?, reads: ObjectIntMap) {
        reads[value] = token
        valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
    }

    /** Calls back each scope that read one of [changed]; true when any was called. */
    fun notifyChanged(changed: Set<Any?>): Boolean {
        val hit = LinkedHashSet<Any?>()
        for (value in changed) valueToScopes[value]?.let { hit.addAll(it) }
        for (scope in hit) onChanged.invoke(scope)
        return hit.isNotEmpty()
    }
}

/** Observes the state reads of scopes and calls them back when what they read changes. */
class StateObserver {
    @JvmField
    var paused: Boolean = false

    @JvmField
    val lock = Any()

    @JvmField
    var currentMap: ScopeMap? = null

    private val maps = HashMap<Any, ScopeMap>()
    private val recordRead = app.dispatch.HomeLayouts(this, 13)
    private val readObserver: (Any) -> Unit = { value -> recordRead.invoke(value) }
    private var token = 0

    /** Runs [block] for [scope], recording what it reads under [onChanged]. */
    fun observeReads(scope: Any, onChanged: (Any?) -> Any?, block: () -> Any?) {
        val map = synchronized(lock) { maps.getOrPut(onChanged) { ScopeMap(onChanged) } }
        val oldMap = currentMap
        val oldScope = map.currentScope
        val oldToken = map.currentToken
        val oldReads = map.currentReads
        synchronized(lock) {
            currentMap = map
            map.currentScope = scope
            map.currentToken = ++token
            map.currentReads = map.scopeToValues[scope]
        }
        try {
            Snapshot.observe(readObserver, null) { block() }
        } finally {
            synchronized(lock) {
                map.currentScope = oldScope
                map.currentToken = oldToken
                map.currentReads = oldReads
                currentMap = oldMap
            }
        }
    }

    /** Hands applied changes to every scope map. */
    fun onApplied(changed: Set<Any?>) {
        val all = synchronized(lock) { maps.values.toList() }
        for (map in all) map.notifyChanged(changed)
    }
}
