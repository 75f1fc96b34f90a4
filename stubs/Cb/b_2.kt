// Own-tree name for a bundled library's two-argument lambdas, picked by kind. Kinds 19 and 20 are
// kotlinx.serialization's parametrized serializer-cache factories: the serializer of a class with
// the given type arguments, or null when the class or an argument has none (20: its nullable form).
package Cb

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

class b_2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val clazz = p1 as KClass<Any>
        val types = p2 as List<KType>
        val module = EmptySerializersModule()
        val arguments = types.map { module.serializerOrNull(it) ?: return null }
        val found: KSerializer<Any>? = try {
            module.serializer(clazz, arguments, false) as KSerializer<Any>
        } catch (e: SerializationException) {
            null
        }
        return when (kind) {
            19 -> found
            20 -> found?.nullable
            else -> throw IllegalArgumentException("b_2: no lambda of kind $kind")
        }
    }
}
