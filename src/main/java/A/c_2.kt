package A

import P.C0_2
import P.s_2
import app.dispatch.ComposerSteps

/**
 * A merged static helper under a renamed name: l joins a message and a number; w, x and z are the
 * composer steps of a node-emitting layout (the key hash written to the node, the materialized
 * modifier applied and the content group opened, the groups closed), handed on to
 * app.dispatch.ComposerSteps with the wrapped Compose composer.
 */
object c_2 {
    @JvmStatic
    fun l(message: String, value: Long): String = message + value

    @JvmStatic
    fun <N> w(keyHash: Int, composer: s_2, value: Int, setter: Function2<N, Int, Unit>) =
        ComposerSteps.updateKeyHash(keyHash, composer.composer, value, setter)

    /** The materializer receives the updater, the app's composer and the changed flags. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(changed: Int, materializer: Any, updater: C0_2, composer: s_2, key: Int) {
        (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(updater, composer, changed)
        composer.S(key)
    }

    @JvmStatic
    fun z(composer: s_2, vararg isNode: Boolean) = ComposerSteps.endGroups(composer.composer, *isNode)
}
