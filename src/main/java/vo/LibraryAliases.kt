@file:OptIn(ExperimentalSerializationApi::class)
package vo

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

// kotlinx.serialization.encoding (decoding side) under R8 names.

/** Decoder under its R8 member names (w = beginStructure). */
class b_2(val decoder: Decoder) {
    fun w(descriptor: SerialDescriptor): a_2 = a_2(decoder.beginStructure(descriptor))
}

/** CompositeDecoder under its R8 member names: y = decodeElementIndex, e = decodeNullableSerializableElement,
 *  k = decodeSerializableElement, s = decodeStringElement, f = decodeIntElement, A = endStructure. */
class a_2(val decoder: CompositeDecoder) {
    fun y(descriptor: SerialDescriptor): Int = decoder.decodeElementIndex(descriptor)
    @Suppress("UNCHECKED_CAST")
    fun <T> e(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: T?): T? =
        decoder.decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<Any?>, previousValue as Any?) as T?
    fun <T> k(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
        decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue)
    fun s(descriptor: SerialDescriptor, index: Int): String = decoder.decodeStringElement(descriptor, index)
    fun f(descriptor: SerialDescriptor, index: Int): Int = decoder.decodeIntElement(descriptor, index)
    fun A(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)
}
