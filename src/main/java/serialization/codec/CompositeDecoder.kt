/*
 * Declares the calls for reading a structured value one element at a time. decodeElementIndex
 * takes only a descriptor and returns an Int, while each typed decode call reads one element by
 * its index. Some primitive reads are keyed by ElementDescriptor and others by ValueStore, so
 * callers must pass the matching type. Serializable elements take a deserializer and a previous
 * value.
 */
package serialization.codec

import descriptors.ElementDescriptor
import modules.SerializerRegistry
import serializers.Deserializer
import serializers.Serializer
import stores.ValueStore

@Suppress("unused")
interface CompositeDecoder {
    fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean

    fun decodeByteElement(store: ValueStore, index: Int): Byte

    fun decodeCharElement(store: ValueStore, index: Int): Char

    fun decodeDoubleElement(store: ValueStore, index: Int): Double

    fun decodeElementIndex(descriptor: ElementDescriptor): Int

    fun decodeFloatElement(descriptor: ElementDescriptor, index: Int): Float

    fun decodeInlineElement(store: ValueStore, index: Int): Decoder

    fun decodeIntElement(descriptor: ElementDescriptor, index: Int): Int

    fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long

    /**
     * The nullable variant takes a Serializer and returns T?, while decodeSerializableElement
     * takes a Deserializer and returns a non-null T.
     */
    fun <T> decodeNullableSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: Serializer<T>,
        previousValue: T?
    ): T?

    fun <T> decodeSerializableElement(
        descriptor: ElementDescriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T

    fun decodeShortElement(store: ValueStore, index: Int): Short

    /**
     * endDecoding takes no arguments, while endStructure below takes the descriptor; both are
     * closing steps.
     */
    fun endDecoding()

    fun decodeStringElement(descriptor: ElementDescriptor, index: Int): String

    val serializersModule: SerializerRegistry

    fun endStructure(descriptor: ElementDescriptor)
}
