/*
 * Converts FrequentTransitionResponse to and from a one-element structure whose only field, list,
 * is encoded with the list serializer kept in the response companion. deserialize reads elements
 * until the end marker, records list in bit 0 of a mask and passes the mask to the response's
 * checking constructor. serialize writes the list at index 0.
 */
package app.dto.transition

import app.serial.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import generated.GeneratedSerializer
import generated.GeneratedSerializers
import generated.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ext.nullable

object FrequentTransitionSerializer : GeneratedSerializer<FrequentTransitionResponse> {
    private const val serialId = "work.space.superapp.data.remote.dto.dashboard.response.frequenttransition.FrequentTransitionResponse"
    override val descriptor: SerialDescriptor

    init {
        // One element, added as non-optional, so a payload without list is reported as missing.
        val descriptor = PluginGeneratedSerialDescriptor(serialId, this, 1)
        descriptor.addElement("list", false)

        this.descriptor = descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 of the companion array must stay the list serializer; the cast to KSerializer is
        // unchecked.
        return arrayOf((FrequentTransitionResponse.childSerializers[0]!!.value as KSerializer<MutableList<FrequentTransitionItemResponse?>>).nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FrequentTransitionResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serialObj = FrequentTransitionResponse
        var list: MutableList<FrequentTransitionItemResponse?>? = null
        var bitMask = 0
        var endReached = true
        // The loop runs until decodeElementIndex returns -1; any index other than 0 throws
        // UnknownFieldException.
        while (endReached) {
            when (val elm = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    endReached = false
                }

                0 -> {
                    list = composite.decodeNullableSerializableElement(
                        descriptor, 0, serialObj.childSerializers[0]!!.value as KSerializer<MutableList<FrequentTransitionItemResponse?>>, list
                    )
                    bitMask = bitMask or 1
                }

                else -> throw UnknownFieldException(elm)
            }
        }
        composite.endStructure(descriptor)
        // For example, an empty object leaves bitMask at 0, and the constructor reports list as
        // missing.
        return FrequentTransitionResponse(
            bitMask, list
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FrequentTransitionResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serialObj = FrequentTransitionResponse
        composite.encodeNullableSerializableElement(
            descriptor, 0, serialObj.childSerializers[0]!!.value as KSerializer<MutableList<FrequentTransitionItemResponse?>>, value.list
        )
        composite.endStructure(descriptor)
    }

    /**
     * The response has no type parameters, so this returns the shared GeneratedSerializers value.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return GeneratedSerializers.typeParametersSerializers
    }


}
