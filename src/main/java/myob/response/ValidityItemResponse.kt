/*
 * Models one validity entry with five nullable string lists and a nullable validity string,
 * overriding properties declared in ValidityItemBase. Its companion supplies lazy list serializers
 * for the list properties, and the mask constructor, called by ValidityItemResponseSerializer,
 * requires all six keys.
 */
package myob.response

import kotlinx.serialization.builtins.serializer
import o.ValidityItemBase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode

@Serializable
data class ValidityItemResponse(
    override val onnet: List<String>?,
    override val data: List<String>?,
    override val social: List<String>?,
    override val sms: List<String>?,
    override val offnet: List<String>?,
    override val validity: String?
) : ValidityItemBase() {
    // Takes the mask of decoded fields and fails when a required field is missing
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        onnet: List<String>?,
        data: List<String>?,
        social: List<String>?,
        sms: List<String>?,
        offnet: List<String>?,
        validity: String?
    ) : this(onnet, data, social, sms, offnet, validity) {
        // 0x3f is bits 0 to 5; for example, input lacking only offnet (bit 4, value 16) yields 47,
        // and 63 != 47 throws.
        if (63 != (seen0 and 0x3f)) {
            throwMissingFieldException(seen0, 63, ValidityItemResponseSerializer.descriptor)
        }
    }

    companion object {
        // The last field uses the plain string serializer and has no entry
        val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            null,
        )
    }
}
