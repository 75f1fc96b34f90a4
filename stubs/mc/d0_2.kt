// Own-tree name for kotlinx.serialization's platform lookups: d(class, typeArgs) is the serializer
// of a class with the serializers of its type arguments (null when the class has none), i(type)
// the class of a type, j(class) the "serializer not found" failure. Lookups are handed on to the
// library's SerializersModule.serializer.
package mc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

object d0_2 {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun d(kClass: KClass<*>, vararg typeArgs: KSerializer<*>): KSerializer<*>? =
        try {
            EmptySerializersModule().serializer(kClass, typeArgs.toList(), false)
        } catch (e: SerializationException) {
            null
        }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(type: KType): KClass<Any> = when (val classifier = type.classifier) {
        is KClass<*> -> classifier as KClass<Any>
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }

    @JvmStatic
    fun j(kClass: KClass<*>): Nothing =
        throw SerializationException(
            "Serializer for class '${kClass.simpleName}' is not found.\n" +
                "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
        )
}
