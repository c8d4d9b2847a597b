/*
 * Reads and writes DeleteCardRequest by hand, with one required, non-null string element, id, at
 * index 0. serialize writes id with a plain string encoder call. deserialize loops over element
 * indices until the decoder reports the end and sets bit 0 of a mask when it reads id. If that bit
 * is still clear after the loop, it throws a missing-field error, so the constructor call at the
 * end always has an id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sellania

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeleteCardRequestSerializer : GeneratedSerializer<DeleteCardRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.request.DeleteCardRequest", this, 1).apply {
        // false makes id required, and the mask check in deserialize enforces it.
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: DeleteCardRequest) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
    }

    override fun deserialize(decoder: Decoder): DeleteCardRequest = decoder.decodeStructure(descriptor) {
        var id: String? = null
        var bitMask0 = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Example: {"id":"42"} sets bitMask0 to 1 and passes this check, while {} leaves it at 0
        // and throws here.
        if (1 != (1 and bitMask0)) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // The check above shows that id was assigned by decodeStringElement, which returns a
        // non-null String, so this assertion holds.
        DeleteCardRequest(id!!)
    }
}
