/*
 * Declares the calls for writing a structured value one element at a time, keyed by element index;
 * it mirrors CompositeDecoder. Some primitives are keyed by ElementDescriptor and others by
 * ValueStore. encodeInlineElement returns a single-value Encoder for one element. Serializable
 * elements take a serializer strategy along with the value.
 */
package serialization.codec

import descriptors.ElementDescriptor
import serializers.Serializer
import serializers.ValueEncoderStrategy
import stores.ValueStore

@Suppress("unused")
interface CompositeEncoder {
    fun endStructure(descriptor: ElementDescriptor)

    fun encodeBooleanElement(descriptor: ElementDescriptor, index: Int, value: Boolean)

    fun encodeByteElement(store: ValueStore, index: Int, value: Byte)

    fun encodeCharElement(store: ValueStore, index: Int, value: Char)

    fun encodeDoubleElement(store: ValueStore, index: Int, value: Double)

    fun encodeFloatElement(descriptor: ElementDescriptor, index: Int, value: Float)

    fun encodeInlineElement(store: ValueStore, index: Int): Encoder

    /**
     * The argument order here is index, value, descriptor, unlike the descriptor-first order of
     * most siblings; encodeStringElement follows the same order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: ElementDescriptor)

    fun encodeLongElement(descriptor: ElementDescriptor, index: Int, value: Long)

    fun <T> encodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        serializer: Serializer<T>,
        value: T
    )

    fun <T> encodeSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        serializer: ValueEncoderStrategy<in T>,
        value: T
    )

    fun encodeShortElement(store: ValueStore, index: Int, value: Short)

    fun encodeStringElement(index: Int, value: String, descriptor: ElementDescriptor)

    /**
     * Answers per descriptor, with no index, whether elements holding default values are written.
     */
    fun shouldEncodeElementDefault(descriptor: ElementDescriptor): Boolean
}
