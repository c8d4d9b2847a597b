package myob.response

import base.BaseValidityItemResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode

@Serializable
data class ValidityItemResponse(
    val onnet: List<OnnetItem>?,
    val data: List<DataItem>?,
    val social: List<SocialItem>?,
    val sms: List<SmsItem>?,
    val offnet: List<OffnetItem>?,
    val validity: String?
) : BaseValidityItemResponse() {
    // Takes the mask of decoded fields and fails when a required field is missing
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        onnet: List<OnnetItem>?,
        data: List<DataItem>?,
        social: List<SocialItem>?,
        sms: List<SmsItem>?,
        offnet: List<OffnetItem>?,
        validity: String?
    ) : this(onnet, data, social, sms, offnet, validity) {
        // 0x3f equals 63, the six low bits. If only "validity" is missing, seen0 = 31 and the
        // exception is thrown.
        if (63 != (seen0 and 0x3f)) {
            throwMissingFieldException(seen0, 63, ValidityItemResponseSerializer.descriptor)
        }
    }

    companion object {
        // The last field uses the plain string serializer and has no entry
        val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(OnnetItem.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(DataItem.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(SocialItem.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(SmsItem.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(OffnetItem.serializer())
            },
            null,
        )
    }
}
