// Own-tree name (under the Moloco renderer's package; Moloco is not served) for a bundled library's
// one-argument lambdas, picked by kind. Kinds 20 and 21 are kotlinx.serialization's serializer-cache
// factories: the class's own serializer, or null when it has none (21: its nullable form). Kinds 6
// and 7 are the semantics of a rewarded ad's countdown timer (ring, text): they tag the node.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

class b_2(@JvmField val kind: Int) : (Any?) -> Any? {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        20 -> (p1 as KClass<*>).serializerOrNull()
        21 -> (p1 as KClass<*>).serializerOrNull()?.nullable
        6 -> B0.r_2.e(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, "countdown_timer_ring")
        7 -> B0.r_2.e(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, "countdown_timer_text")
        else -> throw IllegalArgumentException("b_2: no lambda of kind $kind")
    }
}
