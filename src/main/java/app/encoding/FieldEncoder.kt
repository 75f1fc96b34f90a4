/*
 * Declares index-addressed write operations for the elements of a structure described by a
 * kotlinx.serialization SerialDescriptor, covering primitive kinds, serializable and nullable
 * values, inline elements and collection sizes. endStructure closes the structure for its
 * descriptor.
 */
package app.encoding

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public abstract interface FieldEncoder {
    /**
     * Returns true for every descriptor, so implementers that keep this default write each
     * element.
     */
    public open fun shouldEncodeElement(descriptor: SerialDescriptor): Boolean {
        return true
    }
    public abstract fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)
    public abstract fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)
    public abstract fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)
    public abstract fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)
    public abstract fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)
    public abstract fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    public abstract fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)
    public abstract fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    public abstract fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<T>, value: T)
    public abstract fun <T> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<T>, value: T?)
    /**
     * Unlike the element writers, the descriptor comes last here, after index and size.
     */
    public abstract fun encodeCollectionSize(index: Int, size: Int, descriptor: SerialDescriptor)
    /**
     * Returns an Encoder for the inline value at index instead of writing a value itself.
     */
    public abstract fun encodeInlineElement(descriptor: SerialDescriptor, index: Int) : Encoder
    public abstract fun endStructure(descriptor: SerialDescriptor)
}
