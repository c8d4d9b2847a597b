/*
 * Converts BaseRequest to and from any kotlinx.serialization format as a structure of three
 * nullable strings. The descriptor fixes each field's name and index. serialize writes the fields
 * in index order. deserialize reads them in whatever order the decoder reports and sets one mask
 * bit per index it sees. That mask goes to the four-argument BaseRequest constructor, which throws
 * unless every field appeared, so a field may be null but must not be absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BaseRequestSerializer : GeneratedSerializer<BaseRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "work.space.superapp.data.remote.dto.base.BaseRequest",
        generatedSerializer = this,
        elementsCount = 3).also {
            // Each element is marked non-optional, so all three keys must be present in decoded
            // input even when their value is null.
            it.addElement("requestConfig", false)
            it.addElement("requestString", false)
            it.addElement("timeStamp", false)
        }

  override fun serialize(encoder: Encoder, value: BaseRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // The indices 0 to 2 must match the descriptor order and the branches in deserialize;
        // reordering one without the others sends values to the wrong field.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.requestConfig)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.requestString)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.timeStamp)
        output.endStructure(descriptor)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

  override fun deserialize(decoder: Decoder): BaseRequest {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var requestConfig: String? = null
        var requestString: String? = null
        var timeStamp: String? = null
        var loop = true
        // One bit per decoded field, checked by the decoding constructor.
        var mask = 0

        while (loop) {
            // An index of -1 means the decoder has no more elements, and any index other than 0 to
            // 2 throws UnknownFieldException. A repeated key overwrites the earlier value and sets
            // the same bit again.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // The value decoded so far is passed in as the previous value for this
                    // element.
                    requestConfig = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), requestConfig)
                    mask = mask or (1 shl 0)
                }
                1 -> {
                    requestString = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), requestString)
                    mask = mask or (1 shl 1)
                }
                2 -> {
                    timeStamp = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), timeStamp)
                    mask = mask or (1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, input with only requestConfig and requestString gives mask 0b011 = 3. Since
        // 3 and 7 is 3, not 7, the constructor throws MissingFieldException.
        return BaseRequest(
            mask,
            requestConfig,
            requestString,
            timeStamp,
        )
    }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
