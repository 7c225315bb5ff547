/*
 * Writes single values to an output: primitives, strings, enums as an Int, and null markers.
 * Structures and collections open a CompositeEncoder, and inline values get a nested Encoder.
 * encodeNullableSerializableValue is the only member with a body, and it builds on encodeNull,
 * encodeNotNullMark and encodeSerializableValue.
 */
package serialization.codec

import descriptors.ElementDescriptor
import modules.SerializerRegistry
import serializers.Serializer
import serializers.ValueEncoderStrategy

@Suppress("unused")
interface Encoder {
    fun beginCollection(descriptor: ElementDescriptor): CompositeEncoder

    fun beginStructure(descriptor: ElementDescriptor): CompositeEncoder

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeChar(value: Char)

    fun encodeDouble(value: Double)

    fun encodeEnum(descriptor: ElementDescriptor, value: Int)

    fun encodeFloat(value: Float)

    fun encodeInline(descriptor: ElementDescriptor): Encoder

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeNotNullMark()

    fun encodeNull()

    @Suppress("UNCHECKED_CAST")
    fun <T> encodeNullableSerializableValue(serializer: Serializer<T>, value: T?) {
        // A nullable descriptor means the serializer writes null itself, so the value passes
        // through unchecked with no marker. Otherwise null writes encodeNull alone, and a non-null
        // value writes encodeNotNullMark first, then the value, in that order.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value as T)
            return
        }
        if (value == null) encodeNull() else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    fun encodeShort(value: Short)

    fun <T> encodeSerializableValue(serializer: ValueEncoderStrategy<in T>, value: T)

    fun encodeString(value: String)

    val serializersModule: SerializerRegistry
}
