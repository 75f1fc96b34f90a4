/*
 * Stand-in for an obfuscated Compose runtime internal: s_2 is the composer implementation under the
 * app's renamed member names. It hands every call on to the real androidx.compose.runtime.Composer
 * it wraps (T startRestartGroup, v endRestartGroup, S/t replaceable groups, J/d0 slots, g/e/i
 * changed checks, A skipping, N skipToGroupEnd, U/o/g0 node emission, m consume).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

class s_2(@JvmField val composer: Composer) : n_2 {

    /** The applier nodes are emitted through. */
    val a: Any?
        get() = composer.applier

    /** True while new groups are being inserted rather than compared with earlier ones. */
    val O: Boolean
        get() = composer.inserting

    /** The compound key hash of the current group. */
    val P_3: Int
        get() = composer.compoundKeyHash

    fun T(key: Int): s_2 {
        composer.startRestartGroup(key)
        return this
    }

    /** Ends the restart group; null when the group needs no restart lambda. */
    fun v(): a_2? = composer.endRestartGroup()?.let { a_2(this, it) }

    fun S(key: Int) = composer.startReplaceableGroup(key)

    @Suppress("UNUSED_PARAMETER")
    fun t(movable: Boolean) = composer.endReplaceableGroup()

    fun g(value: Any?): Boolean = composer.changed(value)

    fun e(value: Int): Boolean = composer.changed(value)

    fun i(value: Any?): Boolean = composer.changedInstance(value)

    fun A(): Boolean = composer.skipping

    fun N() = composer.skipToGroupEnd()

    fun J(): Any? = composer.rememberedValue()

    fun d0(value: Any?) = composer.updateRememberedValue(value)

    fun U() = composer.startNode()

    fun o(factory: Function0<Any?>) = composer.createNode(factory)

    fun g0() = composer.useNode()

    /** The composition the composer builds, which holds the locals provided above this point. */
    fun p(): Any? = composer.composition

    fun <T> m(local: CompositionLocal<T>): T = composer.consume(local)

    /**
     * The restart scope of a group: assigning d registers the lambda that recomposes the group;
     * the lambda receives this wrapper around the composer it is recomposed with.
     */
    class a_2(private val owner: s_2, private val scope: ScopeUpdateScope) {
        var d: Function2<Any?, Any?, Any?>? = null
            set(value) {
                field = value
                if (value != null) {
                    scope.updateScope { composer, changed ->
                        value.invoke(if (composer === owner.composer) owner else s_2(composer), changed)
                    }
                }
            }
    }
}
