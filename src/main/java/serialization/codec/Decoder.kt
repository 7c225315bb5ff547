/*
 * Reads single values from a source: primitives, strings, enums as an Int index, and null markers.
 * Structures go to a CompositeDecoder from decodeCompositeDecoder, inline values go to a nested
 * Decoder, and other values are read through a Deserializer passed to decodeSerializableValue.
 */
package serialization.codec

import descriptors.ElementDescriptor
import modules.SerializerRegistry
import serializers.Deserializer

interface Decoder {
    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeChar(): Char

    fun decodeCompositeDecoder(descriptor: ElementDescriptor): CompositeDecoder

    fun decodeDouble(): Double

    fun decodeEnum(descriptor: ElementDescriptor): Int

    fun decodeFloat(): Float

    fun decodeInline(descriptor: ElementDescriptor): Decoder

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeNotNullMark(): Boolean

    fun decodeNull()

    fun <T> decodeSerializableValue(deserializer: Deserializer<T>): T

    fun decodeShort(): Short

    fun decodeString(): String

    val serializersModule: SerializerRegistry
}
