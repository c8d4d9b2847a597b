/*
 * Reads and writes OpenIxrorixAccountRequest as a structure of four string elements at indices 0
 * to 3. serialize writes them in that order. deserialize accepts them in any order the decoder
 * reports and sets bits 1, 2, 4 and 8 as each arrives. It builds the request only after all four
 * bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.third

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object OpenIxrorixAccountRequestSerializer : GeneratedSerializer<OpenIxrorixAccountRequest> {
    /**
     * The order of elements here defines the indices used below and in childSerializers; every
     * element is non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.request.ixrorix.OpenIxrorixAccountRequest",
                this, 4).apply {
        addElement("mobileNumber", false)
        addElement("cnicIssuanceDate", false)
        addElement("areaName", false)
        addElement("usecase", false)
    }

    override fun serialize(encoder: Encoder, value: OpenIxrorixAccountRequest) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.mobileNumber)
        struct.encodeStringElement(descriptor, 1, value.cnicIssuanceDate)
        struct.encodeStringElement(descriptor, 2, value.areaName)
        struct.encodeStringElement(descriptor, 3, value.usecase)
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OpenIxrorixAccountRequest {
        // bit mask of the elements read so far
        var seen = 0
        var mobileNumber: String? = null
        var cnicIssuanceDate: String? = null
        var areaName: String? = null
        var usecase: String? = null
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // Any index outside 0..3 throws UnknownFieldException; -1 ends reading.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // decodeStringElement returns a non-null String, so a set bit means the
                    // matching local holds a value.
                    mobileNumber = reader.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    cnicIssuanceDate = reader.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    areaName = reader.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    usecase = reader.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // 15 is all four bits; a request missing areaName gives seen 1+2+8 = 11, and 11 and 15 =
        // 11, so this throws naming areaName.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // The !! operators only run after the mask check has passed, so each local was assigned by
        // decodeStringElement.
        return OpenIxrorixAccountRequest(mobileNumber!!,
                cnicIssuanceDate!!,
                areaName!!,
                usecase!!)
    }

    /**
     * One plain String.serializer() per element, not nullable, matching the non-null properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(),
                String.serializer(),
                String.serializer(),
                String.serializer())
}
