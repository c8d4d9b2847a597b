/*
 * Models one saved offer as ten nullable strings; SavedOffersItemResponseSerializer fills a
 * ten-bit mask while decoding, and this class's mask constructor checks it.
 */
package myob.response

import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class SavedOffersItemResponse(
    val onnet: String?,
    val data: String?,
    val social: String?,
    val sms: String?,
    val offnet: String?,
    val validity: String?,
    val date: String?,
    val amount: String?,
    val offerName: String?,
    val id: String?
) : BaseDetailItem() {
    // Takes the mask of decoded fields and fails when a required field is missing
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        onnet: String?,
        data: String?,
        social: String?,
        sms: String?,
        offnet: String?,
        validity: String?,
        date: String?,
        amount: String?,
        offerName: String?,
        id: String?
    ) : this(onnet, data, social, sms, offnet, validity, date, amount, offerName, id) {
        // 0x3ff is bits 0 to 9, one per property in declaration order; if only id (bit 9, value
        // 512) is missing the mask is 511, and 1023 != 511 throws.
        if (1023 != (seen0 and 0x3ff)) {
            throwMissingFieldException(seen0, 1023, SavedOffersItemResponseSerializer.descriptor)
        }
    }

    companion object
}
