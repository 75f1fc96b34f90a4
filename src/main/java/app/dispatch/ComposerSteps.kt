package app.dispatch

import androidx.compose.runtime.Composer

/** Composer steps the decompiled layout bodies of this package share. */
object ComposerSteps {
    /** Stores [keyHash] as the remembered value and writes [value] to the node through [setter]. */
    @JvmStatic
    fun <N> updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<N, Int, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }

    /**
     * Applies the node's materialized modifier through [materializer] (called with [update],
     * the composer and [changed]) and opens the content group [key].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun materializeContent(changed: Int, materializer: Any, update: Any, composer: Composer, key: Int) {
        (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(update, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Ends one group per flag, innermost first; true ends a node. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
