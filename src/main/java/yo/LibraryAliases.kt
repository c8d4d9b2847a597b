package yo

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

// kotlinx.serialization.encoding (encoding side) under R8 names.

/** Encoder and its CompositeEncoder under their R8 member names (one name for both in the callers):
 *  a = beginStructure, o = encodeNullableSerializableElement, p = encodeSerializableElement,
 *  v = shouldEncodeElementDefault, k = encodeIntElement, t = encodeStringElement, u = endStructure. */
class y_2 private constructor(private val encoder: Encoder?, private val output: CompositeEncoder?) {
    constructor(encoder: Encoder) : this(encoder, null)
    fun a(descriptor: SerialDescriptor): y_2 = y_2(null, encoder!!.beginStructure(descriptor))
    @Suppress("UNCHECKED_CAST")
    fun <S, T> o(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<S>, value: T?) =
        output!!.encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<Any>, value as Any?)
    fun <T> p(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
        output!!.encodeSerializableElement(descriptor, index, serializer, value)
    fun v(descriptor: SerialDescriptor): Boolean = output!!.shouldEncodeElementDefault(descriptor, 0)
    fun k(index: Int, value: Int, descriptor: SerialDescriptor) = output!!.encodeIntElement(descriptor, index, value)
    fun t(descriptor: SerialDescriptor, index: Int, value: String) = output!!.encodeStringElement(descriptor, index, value)
    fun u(descriptor: SerialDescriptor) = output!!.endStructure(descriptor)
}
