/*
 * Holds an enum descriptor's elements in three parallel lists, one entry per addElement call, so
 * index i in each list belongs to the i-th constant added; the lookups read them by that index.
 */
package app.serial.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** Descriptor of an enum named [serialName]; [addElement] adds each constant's name in order. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class EnumElementsDescriptor(
    override val serialName: String,
    private val expectedSize: Int,
) : SerialDescriptor {
    /**
     * The size given here only reserves capacity; elementsCount follows the adds, so fewer adds
     * than expectedSize give a smaller count.
     */
    private val names = ArrayList<String>(expectedSize)
    private val optional = ArrayList<Boolean>(expectedSize)
    private val elementDescriptors = ArrayList<SerialDescriptor>(expectedSize)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
        // Each constant gets its own object descriptor named serialName.name, e.g. Color.RED.
        elementDescriptors.add(buildSerialDescriptor("$serialName.$name", StructureKind.OBJECT))
    }

    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount: Int get() = names.size

    override fun getElementName(index: Int): String = names[index]
    /**
     * A name that was never added maps to UNKNOWN_NAME; for a name added twice, indexOf gives the
     * first index.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name).let {
        if (it == -1) CompositeDecoder.UNKNOWN_NAME else it
    }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
